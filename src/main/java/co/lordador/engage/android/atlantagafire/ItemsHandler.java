/*
 * For message code 2, parses the event XML in message.obj, stores the events on the activity and
 * shows them. It then clears the activity's loading state, turns on navigation and broadcasts that
 * data has loaded; any other code is ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;

final class ItemsHandler extends Handler {
    final EventsItemsActivity activity;

    ItemsHandler(EventsItemsActivity eventsItemsActivity) {
        activity = eventsItemsActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            case 2: {
                String string = (String)message.obj;
                // The loader is switched off before parsing, so it stops even if the parse throws.
                activity.getLoader().setLoading(false);            
                EventsXmlParser xmlp = new EventsXmlParser(string);
                activity.events = xmlp.parse();
                activity.showEvents(activity.events);
                activity.loading = false;
                activity.ready = false;
                EventsItemsActivity.navigationEnabled = true;
                activity.broadcastDataLoaded();
                break;
            }
            default:
                break;
        }
    }
}
