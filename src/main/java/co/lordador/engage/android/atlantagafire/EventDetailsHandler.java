/*
 * Main-thread handler that builds the event detail list. What 1 carries an exception that is only
 * printed. What 2 carries events XML: it is parsed with EventsXmlParser into CalendarEvent
 * objects, and each non-null field becomes a disabled DetailItem row. The rows then replace the
 * list adapter, and the loading view is hidden once the list is shown.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.elvivan.icampus.android.shared.DetailItem;
import com.elvivan.icampus.android.shared.SeparatorItem;

import greendroid.widget.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

final class EventDetailsHandler extends Handler {
	final EventDetailsActivity activity;
	
	EventDetailsHandler(EventDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {	
		switch(msg.what) {
			// Failures are only logged to the stack trace; the loading view stays visible.
			case 1:
				((Exception) msg.obj).printStackTrace();						
				break;
			case 2:
				String result = (String) msg.obj;
				Log.v("Succeeded", result);
				// A fresh list each time, so a repeated message replaces the rows instead of
				// appending to the old ones.
				activity.entries = new ArrayList<>();				
				EventsXmlParser parser = new EventsXmlParser(result);
				activity.itemList = parser.parse();
				for (CalendarEvent newEntry : (List<CalendarEvent>) activity.itemList) {
					if( newEntry.getStartDate() != null) {
						DetailItem entry = new DetailItem(newEntry.getStartDisplay(), "starts");
						// Disabled rows are display-only and cannot be selected.
						entry.enabled = false;
						activity.entries.add(entry);
					}
					if (newEntry.getEndDate() != null) {
						DetailItem entry = new DetailItem(newEntry.getEndDisplay(), "ends");
						entry.enabled = false;
						activity.entries.add(entry);
					}
					// The size check covers every row added so far, not just this event's dates,
					// so a separator follows the date rows whenever any row exists.
					if (activity.entries.size() > 0) {
						activity.entries.add(new SeparatorItem(""));
					}
					if (newEntry.getDescription() != null) {
						DetailItem entry = new DetailItem(newEntry.getDescription(), "description");
						entry.enabled = false;
						activity.entries.add(entry);
					}
					if (newEntry.getCategory() != null) {
						DetailItem entry = new DetailItem(newEntry.getCategory(), "admission");
						entry.enabled = false;
						activity.entries.add(entry);
					}
					if(newEntry.getLocation() != null) {
						DetailItem entry = new DetailItem(newEntry.getLocation(), "location");
						entry.enabled = false;
						activity.entries.add(entry);
					}
				}
				// The adapter is set before the list becomes visible, so the list is never shown
				// without its rows.
				activity.adapter = new ItemAdapter(activity, activity.entries);
				activity.setListAdapter(activity.adapter);
				activity.loadingLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);				
				break;
		}
	}
}
