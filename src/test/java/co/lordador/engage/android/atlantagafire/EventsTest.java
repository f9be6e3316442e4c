/*
 * Robolectric tests of the events module: the categories screen, EventsItemsActivity with its
 * List, Day and Month tab activities, event details, search, and the EventsDatabase and
 * EventsXmlParser beneath them. ContentServer is started before every test. Screens are built with
 * open, which settles pending work before any view is read. texts, rows, find and tap read and
 * press views by their shown text, and tap returns the intent that was started. saved lists the
 * titles stored in EventsDatabase, which shows which ranges have been fetched. Expected dates are
 * computed from the current clock through CalendarUtils.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.BlockView;
import com.elvivan.icampus.android.shared.TimeRulerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.ContentServer;

/** The events module: categories, the list / day / month tabs, details and search. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
	/**
	 * This extra key sets the action bar title of the screen being opened.
	 */
	private static final String TITLE = "greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE";
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		ContentServer.start();
	}

	/**
	 * Settling after setup lets the screen's loading finish before the caller reads its views.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		StartApp.settle();
		return activity;
	}

	/** The home tile's intent, as DashboardClickListener builds it. */
	private Intent tile() {
		return new Intent(app, EventsCategoriesActivity.class).putExtra(TITLE, "Events");
	}

	/** The events tabs of a category with tab selected; the tab's activity. */
	private Activity tab(String categoryId, String tab) throws Exception {
		// Opens the tabs of categoryId, switches to the named tab and settles again so that tab
		// can load. It returns the child activity that the tab host now shows.
		EventsItemsActivity tabs = open(EventsItemsActivity.class, new Intent(app, EventsItemsActivity.class).putExtra(TITLE, "All").putExtra("categoryID", categoryId));
		tabs.getTabHost().setCurrentTabByTag(tab);
		StartApp.settle();
		return tabs.getLocalActivityManager().getCurrentActivity();
	}

	/**
	 * Joins, depth first, each TextView's text followed by a newline. Unlike the crime maps
	 * helper, a hidden view drops its whole subtree.
	 */
	private static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return "";
		String texts = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts += texts(((ViewGroup) view).getChildAt(i));
		return texts;
	}

	/** The texts of every row of list, laid out or not. */
	private static String rows(ListView list) {
		// Each row is built fresh with a null convertView, so rows that are off screen count too,
		// and each row's texts end with a bar.
		String rows = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows += texts(list.getAdapter().getView(i, null, list)) + "|";
		return rows;
	}

	/**
	 * Returns the first TextView, in depth-first order, whose text equals text exactly, or null
	 * when none does.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (find(((ViewGroup) view).getChildAt(i), text) != null)
				return find(((ViewGroup) view).getChildAt(i), text);
		return null;
	}

	/** Taps the view showing text (its list row, or itself); the intent that started. */
	private Intent tap(View root, String text) throws Exception {
		View view = find(root, text);
		// Climbs from the matched text to the nearest ancestor that has a click listener, or to
		// the row that sits directly in an AdapterView.
		while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView))
			view = (View) view.getParent();
		if (view.hasOnClickListeners())
			view.performClick();
		else {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			// A row is clicked through its AdapterView at its own position so the list's item
			// click listener runs, and the id 0 is not used.
			list.performItemClick(view, list.getPositionForView(view), 0);
		}
		StartApp.settle();
		// Settling first lets any start posted by the click land before the next started intent is
		// read.
		return shadowOf(app).getNextStartedActivity();
	}

	private List<String> saved() {
		List<String> titles = new ArrayList<String>();
		// A new EventsDatabase reads whatever has been saved so far.
		for (Object event : new EventsDatabase(app).getAllEvents())
			titles.add(((CalendarEvent) event).getTitle());
		return titles;
	}

	@Test
	public void categoriesListAllThenEachCategoryAndOpenItsEvents() throws Exception {
		View screen = open(EventsCategoriesActivity.class, tile()).getWindow().getDecorView();
		// Shows All first and then each category in this order.
		assertTrue(texts(screen).contains("All\nCommunity\nFire Safety\nTraining\nYouth Programs\n"));
		Intent all = tap(screen, "All");
		assertEquals(EventsItemsActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("all", all.getStringExtra("categoryID"));
		// Fire Safety carries category id 2, the id that tab("2", ...) uses below.
		Intent fireSafety = tap(screen, "Fire Safety");
		assertEquals("2", fireSafety.getStringExtra("categoryID"));
		assertEquals("Fire Safety", fireSafety.getStringExtra(TITLE));
	}

	@Test
	public void tabsSaveTheLoadedEventsAndTellTheTabs() throws Exception {
		// Loading category 2 stores only that category's events: Hydrant Inspection Walk is saved
		// and Station Open House is not.
		Activity list = tab("2", "List");
		List events = new EventsDatabase(app).getAllEvents();
		assertTrue(saved().contains("Hydrant Inspection Walk"));
		assertFalse(saved().contains("Station Open House"));
		for (Object event : events)
			assertEquals("#D62728", ((CalendarEvent) event).getDisplayColor());
		assertTrue(texts(list.getWindow().getDecorView()).contains("Hydrant Inspection Walk"));
		View loader = ((EventsItemsActivity) list.getParent()).getLoader().getItemView();
		// The loader in the parent's action bar stops spinning once loading ends.
		assertEquals(View.GONE, ((ViewGroup) loader).getChildAt(1).getVisibility());
	}

	@Test
	public void listTabShowsEventsByDayFromTodayAndOpensDetails() throws Exception {
		ListView list = (ListView) tab("all", "List").findViewById(android.R.id.list);
		String today = new SimpleDateFormat("E MMM d yyyy").format(new Date());
		// The list is scrolled so that its first visible row is today's header.
		assertEquals(today, list.getItemAtPosition(list.getFirstVisiblePosition()));
		// An all-day event shows "all day" in place of a time, directly under today's header.
		assertTrue(texts(list).contains(today + "\nall day\nFire Prevention Week\n"));
		Intent details = tap(list, "Morning Fitness Drill");
		assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("301", details.getStringExtra("EZA_UID"));
		assertEquals("#2CA02C", details.getStringExtra("EZA_COLOR"));
		assertEquals("Morning Fitness Drill", details.getStringExtra("EZA_TITLE"));
	}

	@Test
	public void dayTabShowsTimedBlocksAndAllDayEvents() throws Exception {
		Activity day = tab("all", "Day");
		// Block positions are measured in multiples of the ruler's hour height.
		int hour = ((TimeRulerView) day.findViewById(R.id.time_ruler)).getHourHeight();
		View drill = find(day.findViewById(R.id.blocks), "Morning Fitness Drill");
		View hydrant = find(day.findViewById(R.id.blocks), "Hydrant Inspection Walk");
		assertTrue(drill instanceof BlockView && hydrant instanceof BlockView);
		// 5:00 to 6:30, beside the 6:00 to 7:00 block that overlaps it
		assertEquals(5 * hour, drill.getTop());
		// With a 60-pixel hour, for example, the block spans 300 to 390: 6 × 60 + 60 / 2.
		assertEquals(6 * hour + hour / 2, drill.getBottom());
		// The two blocks overlap in time, so they are placed side by side rather than on top of
		// each other.
		assertTrue(hydrant.getLeft() >= drill.getRight());
		// A timed event is tapped in the block area, and an all-day event is tapped in the list
		// below it.
		assertEquals("303", tap(day.getWindow().getDecorView(), "Station Open House").getStringExtra("EZA_UID"));
		assertEquals("304", tap(day.findViewById(android.R.id.list), "Fire Prevention Week").getStringExtra("EZA_UID"));
		// The next arrow moves the day tab to tomorrow, so today's drill is no longer shown.
		day.findViewById(R.id.sports_overflow_right_image).performClick();
		assertEquals(new SimpleDateFormat("EEEE MMM d, yyyy").format(CalendarUtils.nextDay(System.currentTimeMillis())),
				((TextView) day.findViewById(R.id.events_current_month_text)).getText().toString());
		assertFalse(texts(day.getWindow().getDecorView()).contains("Morning Fitness Drill"));
	}

	@Test
	public void monthTabNextArrowLoadsNextMonthAndListsADaysEvents() throws Exception {
		Activity month = tab("all", "Month");
		// The next month's events are not stored until the arrow asks for them.
		assertFalse(saved().contains("Memorial Service"));
		month.findViewById(R.id.sports_overflow_right_image).performClick();
		StartApp.settle();
		assertEquals(new SimpleDateFormat("MMMM yyyy").format(CalendarUtils.nextMonth(System.currentTimeMillis())),
				((TextView) month.findViewById(R.id.events_current_month_text)).getText().toString());
		assertTrue(saved().contains("Memorial Service"));
		// Taps the day button labeled 20 in the shown month's grid.
		tap(month.findViewById(R.id.events_calendar), "20");
		assertEquals("311", tap(month.findViewById(android.R.id.list), "Memorial Service").getStringExtra("EZA_UID"));
	}

	@Test
	public void monthTabTapsSelectUnderAnotherLocaleAndArrowsKeepToTheShownMonth() throws Exception {
		Activity month = tab("all", "Month");
		EventsItemsActivity tabs = (EventsItemsActivity) month.getParent();
		Locale locale = Locale.getDefault();
		// German becomes the default locale only around the arrow and the tap. The tapped day must
		// still be selected and listed, and finally restores the old default.
		Locale.setDefault(Locale.GERMANY);
		try {
			month.findViewById(R.id.sports_overflow_right_image).performClick();
			StartApp.settle();
			tap(month.findViewById(R.id.events_calendar), "20");
			assertTrue(find(month.findViewById(R.id.events_calendar), "20").isSelected());
			assertTrue(rows((ListView) month.findViewById(android.R.id.list)).contains("Memorial Service"));
		} finally {
			Locale.setDefault(locale);
		}
		// from the 31st of a month, the next arrow shows the next month and its last day
		tabs.getTabHost().setCurrentTabByTag("List");
		// Uses the last day of January in the coming year.
		int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
		// The date is set while the List tab is showing, so the Month tab must pick it up when it
		// is shown again.
		tabs.updateDate(new SimpleDateFormat("yyyy-MM-dd").parse(year + "-01-31"));
		StartApp.settle();
		tabs.getTabHost().setCurrentTabByTag("Month");
		StartApp.settle();
		month.findViewById(R.id.sports_overflow_right_image).performClick();
		StartApp.settle();
		assertEquals("February " + year, ((TextView) month.findViewById(R.id.events_current_month_text)).getText().toString());
		// The expected day is the end of February from CalendarUtils, which is the 28th or 29th,
		// because the 31st does not exist in that month.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(CalendarUtils.toDate(CalendarUtils.endOfMonth(new SimpleDateFormat("yyyy-MM-dd").parse(year + "-02-01").getTime()))),
				new SimpleDateFormat("yyyy-MM-dd").format(tabs.getCurrentDate()));
	}

	/** The grid's button for date, by its tag's key. */
	private static View dayButton(Activity month, Date date) {
		// Each grid child's tag is a String ending in a comma and the keyFormat text of its day,
		// and the match is made on that suffix.
		ViewGroup grid = (ViewGroup) month.findViewById(R.id.events_calendar);
		for (int i = 0; i < grid.getChildCount(); i++)
			if (((String) grid.getChildAt(i).getTag()).endsWith("," + EventsItemsMonthActivity.keyFormat.format(date)))
				return grid.getChildAt(i);
		return null;
	}

	@Test
	public void monthTabFollowsTheDayTabsArrowAndItsDayTapMovesTheDayTab() throws Exception {
		Activity month = tab("all", "Month");
		TabHost host = ((EventsItemsActivity) month.getParent()).getTabHost();
		host.setCurrentTabByTag("Day");
		Activity day = ((EventsItemsActivity) month.getParent()).getLocalActivityManager().getCurrentActivity();
		// The Day tab's next arrow moves to tomorrow while the Month tab sits in the background.
		day.findViewById(R.id.sports_overflow_right_image).performClick();
		// bounded: the date change ends instead of each tab sending DATE_CHANGED on and on
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// At most 200 tasks are run. A date change that keeps reposting itself leaves the looper
		// busy, and the assertion below then fails instead of hanging.
		for (int i = 0; i < 200 && !looper.isIdle(); i++)
			looper.runOneTask();
		assertTrue(looper.isIdle());
		host.setCurrentTabByTag("Month");
		StartApp.settle();
		// The Month tab now follows the day tab: it shows tomorrow's month with tomorrow's button
		// selected.
		Date tomorrow = CalendarUtils.toDate(CalendarUtils.nextDay(System.currentTimeMillis()));
		assertEquals(new SimpleDateFormat("MMMM yyyy").format(tomorrow), ((TextView) month.findViewById(R.id.events_current_month_text)).getText().toString());
		assertTrue(dayButton(month, tomorrow).isSelected());
		// The drill happens today, so it is absent from tomorrow's list.
		assertFalse(rows((ListView) month.findViewById(android.R.id.list)).contains("Morning Fitness Drill"));
		// Tapping today's button in the month grid moves the Day tab back to today.
		dayButton(month, new Date()).performClick();
		host.setCurrentTabByTag("Day");
		StartApp.settle();
		assertEquals(new SimpleDateFormat("EEEE MMM d, yyyy").format(new Date()), ((TextView) day.findViewById(R.id.events_current_month_text)).getText().toString());
		assertTrue(texts(day.getWindow().getDecorView()).contains("Morning Fitness Drill"));
	}

	@Test
	public void detailsShowTheEventsRows() throws Exception {
		// Opens the details directly with the color, title and uid that a list tap would pass.
		Intent intent = new Intent(app, EventDetailsActivity.class).putExtra("EZA_COLOR", "#1F77B4")
				.putExtra("EZA_TITLE", "Station Open House").putExtra("EZA_UID", "303");
		EventDetailsActivity details = open(EventDetailsActivity.class, intent);
		String day = new SimpleDateFormat("LLL d, yyyy").format(new Date());
		assertEquals("Station Open House", ((TextView) details.findViewById(R.id.eza_event_category_item_textview)).getText().toString());
		// Each row reads its header and then its value, closed by a bar. The third row shows no
		// text.
		assertEquals("starts\n" + day + " 10:00 AM\n|ends\n" + day + " 12:00 PM\n|\n|description\nTour the station, meet the crews and sit in a fire engine.\n|"
				+ "admission\nFree\n|location\nFire Station 1\n|", rows((ListView) details.findViewById(android.R.id.list)));
		// opened with no event id, it fetches nothing
		open(EventDetailsActivity.class, new Intent(app, EventDetailsActivity.class));
	}

	@Test
	public void searchFindsEventsByWordsAndOpensDetails() throws Exception {
		ActivityController<EventsCategoriesActivity> categories = Robolectric.buildActivity(EventsCategoriesActivity.class, tile()).setup();
		// A search intent given to the categories screen starts EventsSearchActivity with the
		// query in EZA_SEARCH_STRING.
		categories.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "smoke alarm"));
		Intent search = shadowOf(app).getNextStartedActivity();
		assertEquals("smoke alarm", search.getStringExtra("EZA_SEARCH_STRING"));
		View results = open(EventsSearchActivity.class, search).getWindow().getDecorView();
		assertTrue(texts(results).contains("Smoke Alarm Giveaway"));
		// The search also lists Fire Prevention Week and leaves out Station Open House.
		assertTrue(texts(results).contains("Fire Prevention Week"));
		assertFalse(texts(results).contains("Station Open House"));
		assertEquals("307", tap(results, "Smoke Alarm Giveaway").getStringExtra("EZA_UID"));
	}

	@Test
	public void aDateOutsideTheLoadedRangeLoadsThatRangeOnce() throws Exception {
		EventsItemsActivity tabs = (EventsItemsActivity) tab("all", "List").getParent();
		Date next = CalendarUtils.toDate(CalendarUtils.nextMonth(System.currentTimeMillis()));
		// asked again while the first request is in flight: it is neither dropped nor doubled
		tabs.ensureDateLoaded(next);
		tabs.ensureDateLoaded(next);
		StartApp.settle();
		// Asking twice still stores Memorial Service exactly once.
		assertEquals(1, Collections.frequency(saved(), "Memorial Service"));
		// The static rangeEnd grows to the end of the month that was asked for.
		assertEquals(CalendarUtils.toDate(CalendarUtils.endOfMonth(next.getTime())), EventsItemsActivity.rangeEnd);
		assertTrue(rows((ListView) tabs.getLocalActivityManager().getCurrentActivity().findViewById(android.R.id.list)).contains("Memorial Service"));
		long previous = CalendarUtils.previousMonth(System.currentTimeMillis());
		// A date before the range moves rangeStart back to the first day of that earlier month.
		tabs.ensureDateLoaded(CalendarUtils.toDate(previous));
		StartApp.settle();
		assertEquals(CalendarUtils.toDate(CalendarUtils.startOfMonth(previous)), EventsItemsActivity.rangeStart);
	}

	private static String item(String id, String start, String end, String more) {
		// Builds one XML item. A null end leaves out the endDate element, and more is appended as
		// raw XML.
		return "<item><id>" + id + "</id><title>Event " + id + "</title><startDate>" + start + "</startDate>" + (end == null ? "" : "<endDate>" + end + "</endDate>") + more + "</item>";
	}

	@Test
	public void betweenDatesHoldsTheDaysEventsInStartOrder() throws Exception {
		EventsDatabase database = new EventsDatabase(app);
		// The data-level color applies to items that have no color of their own, and item 3 sets
		// its own. Item 1 ends a day at 23:59:59, item 2 starts the next day at midnight, item 3
		// starts that day at 00:00, and item 4 ends the day before.
		database.saveEvents(new EventsXmlParser("<data><color>#123456</color>" + item("1", "2030-05-02 23:59:59", null, "")
				+ item("2", "2030-05-03 00:00:00", null, "") + item("3", "2030-05-02 00:00:00", "2030-05-02 01:30:00", "<color>#FF0000</color>")
				+ item("4", "2030-05-01 23:59:59", null, "") + "</data>").parse());
		List day = database.getEventsBetween("2030-05-02 00:00:00", "2030-05-02 23:59:59");
		// Only items 3 and 1 start inside the day, and they come back ordered by start time.
		assertEquals(2, day.size());
		CalendarEvent first = (CalendarEvent) day.get(0), last = (CalendarEvent) day.get(1);
		assertEquals("Event 3", first.getTitle());
		assertEquals("#FF0000", first.getDisplayColor());
		assertEquals("Event 1", last.getTitle());
		assertEquals("#123456", last.getDisplayColor());
		// An event without an end gets its start plus one hour: 23:59:59 + 1 h = 00:59:59 the next
		// day.
		assertEquals("2030-05-03 00:59:59", last.getEndText());
	}

	@Test
	public void eventsParserReadsEachItemAfresh() throws Exception {
		List events = new EventsXmlParser("<data>" + item("1", "2030-05-02 10:00:00 UTC", "2030-05-02 11:00:00", "<allday>TRUE</allday><description>Bring water</description>")
				+ item("2", "2030-05-02 12:00:00", "", "<allday>1</allday>") + "</data>").parse();
		CalendarEvent first = (CalendarEvent) events.get(0), second = (CalendarEvent) events.get(1);
		// The UTC suffix is removed, and with the default zone the stored start keeps its clock
		// time.
		assertEquals("2030-05-02 10:00:00", first.getStartText());
		// allday reads true for TRUE, while the second item's 1 reads false.
		assertTrue(first.getAllDay());
		assertEquals("Bring water", first.getDescription());
		assertFalse(second.getAllDay());
		// The second item has no description and an empty endDate, and both come back null rather
		// than carrying over from the first item.
		assertEquals(null, second.getDescription());
		assertEquals(null, second.getEndDate());
		// a time marked UTC is read as UTC on a device in another zone
		TimeZone zone = CalendarEvent.dateTimeFormat.getTimeZone();
		// dateTimeFormat is a static shared by all events, so its zone is changed only inside try
		// and restored in finally.
		CalendarEvent.dateTimeFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));
		try {
			CalendarEvent event = (CalendarEvent) new EventsXmlParser("<data>" + item("3", "2030-05-02 10:00:00 UTC", "2030-05-02 11:00:00 UTC", "") + "</data>").parse().get(0);
			// 10:00 UTC is 06:00 in New York, which is four hours behind under daylight saving
			// time at that date.
			assertEquals("2030-05-02 06:00:00", event.getStartText());
			assertEquals("2030-05-02 07:00:00", event.getEndText());
		} finally {
			CalendarEvent.dateTimeFormat.setTimeZone(zone);
		}
	}

	@Test
	public void eventsAreEqualOnlyWithTheirStartAndTitleAndHashAlike() throws Exception {
		List events = new EventsXmlParser("<data>" + item("1", "2030-05-02 10:00:00", null, "<color>#FF0000</color>") + item("1", "2030-05-03 10:00:00", null, "")
				+ "<item><id>2</id><title>Event 1</title><startDate>2030-05-02 10:00:00</startDate><color>#00FF00</color></item></data>").parse();
		// The same title with a different start makes two events unequal.
		assertFalse(events.get(0).equals(events.get(1)));
		// The same start and title make two events equal despite different ids and colors.
		assertEquals(events.get(0), events.get(2));
		assertEquals(events.get(0).hashCode(), events.get(2).hashCode());
		CalendarEvent undated = new CalendarEvent(), other = new CalendarEvent();
		undated.setTitle("Event 1");
		other.setTitle("Event 2");
		// Two events with no dates still differ when their titles differ.
		assertFalse(undated.equals(other));
	}
}
