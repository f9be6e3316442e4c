package co.lordador.engage.android.atlantagafire;

import android.app.ListActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.EventItem;

import greendroid.widget.ItemAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Events tab's Month view of events
 */
public class EventsItemsMonthActivity extends ListActivity implements View.OnClickListener {

	private GridView titleGrid; // only used for "Sun Mon Tue..." heading
	private GridView calendarGrid; // calendar that displays days of each month
	Calendar calendar;
	int month, year;
	private TextView monthText;
	private ImageView leftArrow, rightArrow;
	CalendarAdapter adapter; // custom adapter for this grid
	EventsDatabase loader;
	private EventsItemsMonthReceiver receiver = null;
	private Boolean receiverRegistered = false;
	static final SimpleDateFormat keyFormat = new SimpleDateFormat("d-MMMM-yyyy", Locale.US);
	/**
	 * This is set to false in onCreate, and to true by CalendarAdapter once a day cell is drawn.
	 */
	Boolean ready;
	Date date;
	private String dateString; // not in use


	/**
	 * Jump the calendar to a particular month and year.
	 * 
	 * @param month
	 * @param year
	 */
	final void showMonth(int month, int year) {
		
		adapter = new CalendarAdapter(this, getApplicationContext(), month, year);
		// This keeps the current day of month, or the month's last day when the month is shorter.
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(year, month-1, 1);
		calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
		
		monthText.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));
		adapter.notifyDataSetChanged();
		calendarGrid.setAdapter(adapter);
		
	}
	
	/**
	 * Select the given date in the parent and list the events of that day.
	 */
	static void showEventsForDate(EventsItemsMonthActivity activity, Date date) {
		((EventsItemsActivity) activity.getParent()).updateDate(date);
		selectDate(activity, date);
	}
	
	/**
	 * List the events of the given day without telling the other tabs, so a date that they set is
	 * followed without another DATE_CHANGED.
	 */
	static void selectDate(EventsItemsMonthActivity activity, Date date) {
		((EventsItemsActivity) activity.getParent()).ensureDateLoaded(date);
		// The query covers the whole selected day, from its start to its end.
		long dayStart = CalendarUtils.startOfDay(date.getTime());
		long dayEnd = CalendarUtils.endOfDay(date.getTime());
		String startText = CalendarUtils.formatDate(dayStart, null);
		String endText = CalendarUtils.formatDate(dayEnd, null);
		ArrayList events = (ArrayList) activity.loader.getEventsBetween(startText, endText);
		ItemAdapter itemAdapter = new ItemAdapter(activity);
		for (CalendarEvent event : (ArrayList<CalendarEvent>) events) {
			String title = event.getTitle();
			String color = event.getDisplayColor();
			String subtitle = event.getTimeLabel();
			String details = event.getLocation();
			EventItem item = new EventItem(title, color, subtitle, details);
			item.setEvent(event);
			itemAdapter.add(item);
		}
		activity.setListAdapter(itemAdapter);
	}
	
	/**
	 * The update is posted with a 10 ms delay so it runs after the current lifecycle call returns.
	 * A new handler is made each time.
	 */
	final void scheduleUpdate () {
		Message message = new Message();
		EventsItemsMonthHandler handler = new EventsItemsMonthHandler(this);
		handler.sendMessageDelayed(message, 10L);
	}
	
	/**
	 * Shortcut to getting the shared-state calendar from EventsItemsActivity parent
	 * 
	 * @return calendar
	 */
	final Calendar getCalendar() {
		// The calendar comes from the parent, so all tabs share one instance.
		return ((EventsItemsActivity)getParent()).getCalendar();
	}
	
	/**
	 * Shortcut to getting the selected date from EventsItemsActivity parent
	 */
	static Date currentDate(EventsItemsMonthActivity activity) {
		return ((EventsItemsActivity) activity.getParent()).getCurrentDate();
	}
	
	/**
	 * Handle left arrow tap or right arrow tap.
	 */
	@Override
	public void onClick(View v) {
		if (v == leftArrow) {
			// Going back from January wraps to December of the previous year.
			if (month <= 1) {
				month = 12;
				year--;
			}
			else {
				month--;
			}
			
			showMonth(month, year);
		}
		
		if (v == rightArrow) {
			// Going forward from December wraps to January of the next year.
			if (month > 11) {
				month = 1;
				year++;
			}
			else {
				month++;
			}
			
			showMonth(month, year);
		}
		((EventsItemsActivity) getParent()).updateDate(calendar.getTime());
		scheduleUpdate();
	}
	
	/**
	 * Handle creation of the month activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.events_month);
		ready = false;
		
		// build row of weekday abbreviations ("Sun, Mon,...") first
		titleGrid = (GridView) findViewById(R.id.events_month_title_grid);
		titleGrid.setAdapter(new WeekdayAdapter(this,this));
		
		// configure calendar to current month
		calendar = getCalendar();
		// This converts Calendar's 0-based month to the 1-based month used by showMonth and
		// CalendarAdapter.
		month = calendar.get(Calendar.MONTH) + 1;
		year = calendar.get(Calendar.YEAR);
		date = calendar.getTime();
		dateString = keyFormat.format(calendar.getTime());
		
		// now build the calendar
		calendarGrid = (GridView) findViewById(R.id.events_calendar);
		loader = new EventsDatabase(this);
		adapter = new CalendarAdapter(this, getApplicationContext(), month, year);
		adapter.notifyDataSetChanged();
		calendarGrid.setAdapter(adapter);
		
		//configure the left and right arrow
		leftArrow = (ImageView)findViewById(R.id.sports_overflow_left_image);
		leftArrow.setOnClickListener(this);
		
		monthText = (TextView)findViewById(R.id.events_current_month_text);
		monthText.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));
		
		rightArrow = (ImageView)findViewById(R.id.sports_overflow_right_image);
		rightArrow.setOnClickListener(this);
		
		receiver = new EventsItemsMonthReceiver(EventsItemsMonthActivity.this);
		if (receiverRegistered == false) {
			registerReceiver(receiver, new IntentFilter("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED"));
			receiverRegistered = true;
		}
		
		// onResume also schedules an update, so a fresh start queues it twice.
		scheduleUpdate();
		
	}
	
	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	
	/**
	 * Handle the event when an item is tapped.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// List rows are EventItem wrappers. The underlying CalendarEvent is stored with setEvent
		// in selectDate.
		CalendarEvent selectedItem = (CalendarEvent)((EventItem) l.getAdapter().getItem(position)).getEvent();
		Intent i = new Intent(this, EventDetailsActivity.class);
		i.putExtra("EZA_COLOR", selectedItem.getDisplayColor());
		i.putExtra("EZA_TITLE", selectedItem.getTitle());
		i.putExtra("EZA_UID", selectedItem.getUid());
		startActivity(i);
		
	}

	/**
	 * Register the date change receiver again if needed when the month view is resumed, and
	 * schedule an update of the month view.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if (receiverRegistered == false) {
			registerReceiver(receiver,new IntentFilter("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED"));
			receiverRegistered = true;
		}		
		// Also on a return to this tab, so a date followed while another tab showed is highlighted
		// once the grid is drawn again.
		scheduleUpdate();
	}

}
