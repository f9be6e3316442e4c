/*
 * Shows the day-grouped events list tab inside an EventsItemsActivity parent, whose current date
 * it both reads and updates. Data arrives through EventsItemsListReceiver: on DATA_LOADED it calls
 * buildAdapter, installs the sectioned adapter, reveals listView and calls scrollToCurrentDate; on
 * DATE_CHANGED it scrolls again. In the other direction, when a scroll comes to rest, the first
 * visible row's text is parsed with dateFormat and sent to the parent. Header labels and
 * dateFormat must give identical strings for both directions to line up.
 */
package co.lordador.engage.android.atlantagafire;

import android.app.ListActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * List version of the events items
 */
public class EventsItemsListActivity extends ListActivity implements OnScrollListener {

	private EventsItemsListReceiver listener = null;
	/**
	 * These flags stop onResume from registering the receiver a second time. Nothing resets them,
	 * so after onCreate the onResume branches do nothing.
	 */
	private Boolean dataLoadedRegistered = false, dateChangedRegistered = false;
	/**
	 * The pattern uses the default locale, so header text is formatted and parsed with that
	 * locale's day and month names.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat("E MMM d yyyy");

	/**
	 * Scroll the list to the section of the date currently selected in the parent.
	 */
	static void scrollToCurrentDate(EventsItemsListActivity activity) {
		String desiredSlot = dateFormat.format(((EventsItemsActivity) activity.getParent()).getCurrentDate());
		Integer position = null;
		if (activity.getListAdapter() != null && ((SectionedListAdapter) activity.getListAdapter()).headerAdapter != null) {
			ArrayAdapter catAdapter = ((SectionedListAdapter) activity.getListAdapter()).headerAdapter;

			// If several headers equal desiredSlot, the last match wins. With no match, position
			// stays null and the list does not scroll.
			for (int c = 0;c<catAdapter.getCount();c++) {
				if (catAdapter.getItem(c).toString().equals(desiredSlot)==true) {
					position = c;
				}
			}
			
			if (position != null) {
				Integer rowsBefore = 0;
				for (int c = 0; c<position; c++) {
					
					String valueAtIndex = ((SectionedListAdapter) activity.getListAdapter()).headerAdapter.getItem(c).toString();
					Adapter adapterAtIndex = (Adapter) ((SectionedListAdapter) activity.getListAdapter()).sections.get(valueAtIndex);
					rowsBefore = rowsBefore + adapterAtIndex.getCount() ;
					
				}
				// Each header is itself a list row, so the target row is the count of earlier
				// events plus one row per earlier header. With sections of 2, 3 and 1 events and
				// the match at index 2, rowsBefore is 5 and the selection is row 7, which is the
				// third header.
				activity.listView.setSelection(rowsBefore+position);
				
			}
		}	
	}

	ListView listView;
	/**
	 * Sections are added in the map's iteration order, which for a LinkedHashMap is insertion
	 * order. Each key becomes a header label that scrollToCurrentDate later compares against.
	 */
	public final SectionedListAdapter buildAdapter(LinkedHashMap eventsByDay) {

		Iterator it = eventsByDay.entrySet().iterator();
		SectionedListAdapter adapter = new SectionedListAdapter(this);
		while (it.hasNext()) {

			Map.Entry<String, ArrayList> pairs = (Map.Entry<String, ArrayList>) it
					.next();
			String key = pairs.getKey();
			ArrayList values = pairs.getValue();
			EventItemAdapter eventViewAdapter = new EventItemAdapter(this,
					values);
			
			adapter.addSection(key, eventViewAdapter); 

		}
		return adapter;

	}

	/**
	 * Handle creation of the list activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.events_list);

		listener = new EventsItemsListReceiver(EventsItemsListActivity.this);
		if (dataLoadedRegistered == false) {
			registerReceiver(listener, new IntentFilter("co.lordador.engage.android.atlantagafire.events.DATA_LOADED"));
			dataLoadedRegistered = true;
		}
		
		if (dateChangedRegistered == false) {
			registerReceiver(listener, new IntentFilter("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED"));
			dateChangedRegistered = true;
		}
		
		listView = (ListView) findViewById(android.R.id.list);
		getListView().setOnScrollListener(this);
		
	}
	
	@Override
	protected void onDestroy() {
		// One unregisterReceiver call removes both filters, because both were registered on the
		// same receiver object.
		unregisterReceiver(listener);
		super.onDestroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		CalendarEvent selectedItem = (CalendarEvent) l.getAdapter().getItem(position);
		Intent i = new Intent(this, EventDetailsActivity.class);
		i.putExtra("EZA_COLOR", selectedItem.getDisplayColor());
		i.putExtra("EZA_TITLE", selectedItem.getTitle());
		i.putExtra("EZA_UID", selectedItem.getUid());
		startActivity(i);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (dataLoadedRegistered == false) {
			registerReceiver(listener, new IntentFilter("co.lordador.engage.android.atlantagafire.events.DATA_LOADED"));
			dataLoadedRegistered = true;
		}
		
		if (dateChangedRegistered == false) {
			registerReceiver(listener, new IntentFilter("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED"));
			dateChangedRegistered = true;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// The date is reported only once scrolling stops, so the parent is not updated for every
		// intermediate position.
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// report the date of the first visible row to the parent

			Integer firstVisible = view.getFirstVisiblePosition();
			Object selectedObject = getListAdapter().getItem(firstVisible);
			if (selectedObject != null) {
				String desiredString = selectedObject.toString();
				try {
					// If the row's text does not fit dateFormat, the exception is only printed and
					// the parent's date stays unchanged.
					Date desiredDate = dateFormat.parse(desiredString);
					((EventsItemsActivity) getParent()).updateDate(desiredDate);
				} catch (ParseException ex) {
					ex.printStackTrace();
				}

			}

			break;
		default:
			break;
		}

	}

}
