/*
 * Hosts the List, Day and Month tabs for one event category and holds the state they share.
 * onCreate fills the local EventsDatabase from a first request, and the tabs read that database.
 * The tabs follow the selected date through the DATE_CHANGED broadcast that updateDate sends. When
 * a tab reaches a date outside the static rangeStart–rangeEnd window, ensureDateLoaded requests
 * the missing months through loadEvents, with a spinner in the action bar.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.RequestManager;

import greendroid.app.GDTabActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventsItemsActivity extends GDTabActivity {

	private TabHost tabHost;
	
	EventsDatabase repository;
	/**
	 * Kept only to hand back after a configuration change; onCreate reuses it only while
	 * navigationEnabled is true.
	 */
	public List events;
	Boolean loading = false;
	Boolean ready = false;
	
	/**
	 * Static, so the child tab activities see the same loaded window; onCreate resets both bounds
	 * to the month that holds the current time.
	 */
	public static Date rangeStart = null;
	public static Date rangeEnd = null;
	static Boolean navigationEnabled = false;
	
	/**
	 * Static, so the category from the last onCreate is used by later loadEvents calls.
	 */
	private static String categoryId = "";
	private String lastQuery = "";
	
	public Calendar calendar;
	private final EventItemAdapter adapter = new EventItemAdapter(this, new ArrayList());
	
	/**
	 * Any label other than List or Day falls back to the month view; the label is both the tab tag
	 * and its bold indicator text.
	 */
	private void addTab(String labelId) {
		Intent intent = null;
		if (labelId.equals("List")) {
			intent = new Intent(this, EventsItemsListActivity.class);
		} else if (labelId.equals("Day")) {
			intent = new Intent(this, EventsItemsDayActivity.class);
		} else if (labelId.equals("Month")) {
			intent = new Intent(this, EventsItemsMonthActivity.class);
		} else {
			intent = new Intent(this, EventsItemsMonthActivity.class);
		}
			
		View tabIndicator = LayoutInflater.from(
				tabHost.getContext()).inflate(R.layout.eza_tabs_bg,
				null);
		TextView title = (TextView) tabIndicator.findViewById(R.id.tabsText);
		title.setText(labelId);
		title.setTypeface(null, Typeface.BOLD);
		TabHost.TabSpec tabSpec;
		tabSpec = tabHost.newTabSpec(labelId).setIndicator(tabIndicator)
					.setContent(intent);
		tabHost.addTab(tabSpec);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Inflate the main layout (containing the TabHost)
        setContentView(R.layout.events_items);
		// Must be set before the addTab calls, which read its context.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		calendar = Calendar.getInstance(Locale.getDefault());
		rangeStart = CalendarUtils.toDate(CalendarUtils.startOfMonth(calendar.getTimeInMillis()));
		rangeEnd = CalendarUtils.toDate(CalendarUtils.endOfMonth(calendar.getTimeInMillis()));
		
		addTab("List");
		
		addTab("Day");
		
		addTab("Month");
		
		repository = new EventsDatabase(this);
		ItemsHandler itemsHandler = new ItemsHandler(this);
		// With retained events and navigation on, no request is made; instead the tabs are told
		// through DATA_LOADED that data is present.
		List data = ((List)getLastNonConfigurationInstance());
		if (navigationEnabled && data != null) {
			this.events = data;
			broadcastDataLoaded();
		} else {
			// Without extras nothing is fetched; categoryID is expected to be non-null, since it
			// is lower-cased below.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// Clear existing items
				repository.clearEvents();
				categoryId = extras.getString("categoryID");
				Log.v("categoryID", categoryId);

				// Case is ignored, so "ALL" also picks the all-entries URL; any other value is
				// appended to the category URL.
				if (categoryId.toLowerCase().equals("all")) {
					HttpTask getData = new HttpTask(itemsHandler);
					getData.get(getString(R.string.kEventsAPIAllEntriesURL));
				} else {
					HttpTask getData = new HttpTask(itemsHandler);
					getData.get(getString(R.string.kEventsAPICategoryURL) + categoryId);
				}
				// The loader becomes action bar item 0, the index that getLoader and
				// ensureDateLoaded read.
				addActionBarItem(d().newActionBarItem(greendroid.widget.LoaderActionBarItem.class).setDrawable(new greendroid.graphics.drawable.ActionBarDrawable(this, R.drawable.ic_action_bar_info)));
				((greendroid.widget.LoaderActionBarItem) d().getItem(0)).setLoading(true);
			}
		}
	}

	final void broadcastDataLoaded() {
		Intent intent = new Intent();
	    intent.setAction("co.lordador.engage.android.atlantagafire.events.DATA_LOADED");
	    sendBroadcast(intent);
	}
	
	private void loadEvents(Date start, Date end, String range) {
		this.loading = true;
		
	    EventsItemsHandler handler = new EventsItemsHandler(this, range, start, end);
	    // The bounds go out as ?from=yyyy-MM-dd&to=yyyy-MM-dd, appended to the chosen URL.
	    String date = "?from=" + CalendarUtils.formatDate(start.getTime(), "yyyy-MM-dd") + "&to=" + CalendarUtils.formatDate(end.getTime(), "yyyy-MM-dd");
		try{
			String encodedDate = URLEncoder.encode(date.trim(), "UTF-8");
			System.out.println("date: " + encodedDate);
		} catch (UnsupportedEncodingException unsupErr) {}
	    
	    // Skips a request that repeats the last query, unless start falls inside the loaded range.
	    // lastQuery is only updated on the "all" path, so category queries are never skipped as
	    // repeats. Pending requests are dropped only for a request that is sent, so a skipped
	    // repeat leaves the same query in flight.
	    if (!lastQuery.equals(date) || (!start.after(rangeStart) && !start.before(rangeEnd))) {
			RequestManager.getInstance().reset();
			if (categoryId.toLowerCase().equals("all")) {
				HttpTask getData = new HttpTask(handler);
				getData.get(getString(R.string.kEventsAPIAllEntriesURL) + date);
				lastQuery = date;
			} else {
				HttpTask getData = new HttpTask(handler);
				getData.get(getString(R.string.kEventsAPICategoryURL) + categoryId + date);
			}    
	    }
	}
	
	/** The loader item that spins in the action bar while events load. */
	final greendroid.widget.LoaderActionBarItem getLoader() {
		return (greendroid.widget.LoaderActionBarItem) d().getItem(0);
	}

	/** Saves the first loaded events for the tabs, which read the local database. */
	final void showEvents(List list) {
		saveEvents(this, list);
	}

	/** The rows of events held here, cleared before a merged reload. */
	final EventItemAdapter getAdapter() {
		return adapter;
	}

	/** Stores the events with their display colours (their own or the feed's default) in the database. */
	static void saveEvents(EventsItemsActivity activity, List list) {
		activity.repository.saveEvents(list);
	}

	public final Date getCurrentDate() {
		return (calendar != null) ? calendar.getTime() : new Date();
	}
	
	/**
	 * Does nothing for a date inside rangeStart..rangeEnd inclusive. Otherwise it shows the loader
	 * if item 0 is missing. Only while navigationEnabled is true, it also requests the months
	 * between the window edge and the date's month; the window fields are not changed here.
	 */
	public final void ensureDateLoaded(Date date) {
		if (date.before(EventsItemsActivity.rangeStart) || date.after(EventsItemsActivity.rangeEnd)) {
			long timeInMillis = date.getTime();
			
			if(d().getItem(0) == null){
				addActionBarItem(d().newActionBarItem(greendroid.widget.LoaderActionBarItem.class).setDrawable(new greendroid.graphics.drawable.ActionBarDrawable(this, R.drawable.ic_action_bar_info)));
				((greendroid.widget.LoaderActionBarItem) d().getItem(0)).setLoading(true);
            }

			// Fills the gap before the window: with the window on month M and a date in M-2, the
			// request runs from the start of M-2 to the end of M-1.
			if (date.before(rangeStart) && navigationEnabled) {
				long from = CalendarUtils.startOfMonth(timeInMillis);
				long until = CalendarUtils.endOfMonth(CalendarUtils.previousMonth(rangeStart.getTime()));
				loadEvents(CalendarUtils.toDate(from), CalendarUtils.toDate(until), "previous");
			}
			// Mirror case: with the window on M and a date in M+2, the request runs from the start
			// of M+1 to the end of M+2.
			if (date.after(rangeEnd) && navigationEnabled) {
				long from = CalendarUtils.startOfMonth(CalendarUtils.nextMonth(rangeEnd.getTime()));
				long until = CalendarUtils.endOfMonth(timeInMillis);
				loadEvents(CalendarUtils.toDate(from), CalendarUtils.toDate(until), "next");
			}
		}
	}
	
	/**
	 * Returns the shared instance, so a caller that changes it moves this activity's date without
	 * a DATE_CHANGED broadcast.
	 */
	public final Calendar getCalendar() {
		return (this.calendar != null) ? calendar : Calendar.getInstance();
	}
	
	/**
	 * Every registered tab receiver, including one in the sending tab, gets this broadcast and can
	 * reload for the new date.
	 */
	public final void updateDate(Date date) {
		if (calendar == null) {
			calendar = Calendar.getInstance(Locale.getDefault());
		}
				
	    calendar.setTime(date);
	    
	    Intent intent = new Intent();
	    intent.setAction("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED");
	    sendBroadcast(intent);	
	}
	
	@Override
    public Object onRetainNonConfigurationInstance() {
      return this.events;
    }
}
