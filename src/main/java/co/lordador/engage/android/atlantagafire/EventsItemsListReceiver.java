package co.lordador.engage.android.atlantagafire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Listens for changes and displays the appropriate
 * version of the events list.
 */
public class EventsItemsListReceiver extends BroadcastReceiver {
	final EventsItemsListActivity activity;
	/**
	 * The receiver keeps a reference to its activity, which is used to reach views and the parent
	 * tab host.
	 */
	protected EventsItemsListReceiver(EventsItemsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// On DATA_LOADED, the whole list is rebuilt from the database, grouped by day, and
		// scrolled to the parent's current date.
		if (intent.getAction().equals("co.lordador.engage.android.atlantagafire.events.DATA_LOADED")==true) {
			
			RelativeLayout loadingLayout = (RelativeLayout) activity.findViewById(R.id.directory_loading_layout);
			EventsDatabase loader = new EventsDatabase(activity);
			// The query runs on the thread that delivers the broadcast.
			List events = loader.getAllEvents(); // speed this up a little bit?
			// Events pass through an EventList so that groupByDay can build the day sections the
			// adapter takes.
			EventList ev = new EventList();
			Iterator it = events.iterator();
			while (it.hasNext() == true) {
				CalendarEvent e = (CalendarEvent) it.next();
				ev.addEvent(e);
			}
			LinkedHashMap eventHash = ev.groupByDay();
			SectionedListAdapter adapter = activity.buildAdapter(eventHash);
			activity.setListAdapter(adapter);
			// The loading view is hidden only after the adapter is set, so an empty list is never
			// shown without its data.
			loadingLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			
			// Scrolling comes last, once the adapter holds the rows it scrolls to.
			EventsItemsListActivity.scrollToCurrentDate(activity);
			
		}	
		// This is not an else branch. Each broadcast is checked against both actions, though it
		// can match only one.
		if (intent.getAction().equals("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED")==true) {
			//we need to scroll to the correct date in the list
			
			//skip when the list tab is the one showing
			String currentTabTag = ((EventsItemsActivity) activity.getParent()).getTabHost().getCurrentTabTag().trim().toLowerCase();
			// The tag is trimmed and lowercased before comparing, so "List" or " list " also count
			// as the list tab.
			if (currentTabTag.equals("list")==false) {
			
				EventsItemsListActivity.scrollToCurrentDate(activity);
				
			} 
			
		} 
	}
}
