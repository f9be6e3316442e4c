/*
 * Handles the loaded events XML for EventsItemsActivity; only what 2 is acted on, with obj holding
 * the response text. The static range is widened toward direction, and the parsed events are saved
 * and merged into activity.events: before the existing ones for "previous", after them for "next"
 * or when the list is empty. Afterwards loading and ready are cleared, navigation is re-enabled
 * and the activity broadcasts that data arrived.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;

import java.util.Date;
import java.util.List;

final class EventsItemsHandler extends Handler {
	EventsItemsHandler (final EventsItemsActivity activity, final String direction,final Date previousDate, final Date nextDate) {
		this.activity = activity;
		this.direction = direction;
		this.previousDate = previousDate;
		this.nextDate = nextDate;
	}
	final EventsItemsActivity activity;
	private final String direction;
	private final Date previousDate;
	private final Date nextDate;
	public final void handleMessage(final Message msg) {
		switch (msg.what) {

		case 2:
			List events;
			final String result = (String)msg.obj;
			// The adapter is emptied only when it has an item at position 0, before the merged
			// list is announced.
			if(activity.getAdapter().getItemAt(0)!=null){
				activity.getAdapter().clearItems();
			}

			final EventsXmlParser parser = new EventsXmlParser(result);

			if(direction.equals("previous")){
				EventsItemsActivity.rangeStart = previousDate;
			}
			if(direction.equals("next")){
				EventsItemsActivity.rangeEnd = nextDate;
			}
			// Prepend older events, append newer ones, or fill an empty list
    	    if(direction.equals("previous") && activity.events.size() > 0){
        	    EventsItemsActivity.rangeStart = previousDate;
			    events = parser.parse();
			    EventsItemsActivity.saveEvents(activity, events);
    	    	// The new batch comes first and the existing events follow; the combined list then
    	    	// replaces activity.events.
    	    	events.addAll( activity.events );
			    activity.events = events;
			    
    	    } else if(direction.equals("next") && activity.events.size() > 0){
        	    EventsItemsActivity.rangeEnd = nextDate;
			    events = parser.parse();
			    EventsItemsActivity.saveEvents(activity, events);
    	    	activity.events.addAll( events );
    	    } else {
			    events = parser.parse();
			    EventsItemsActivity.saveEvents(activity, events);
    	    	activity.events.addAll( events );
    	    }
    	    activity.loading = false;
    	    activity.ready = false;
    	    EventsItemsActivity.navigationEnabled = true;
    		activity.broadcastDataLoaded();

		break;
		} //switch
	} //handleMessage


} //handler
