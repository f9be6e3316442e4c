/*
 * Acts only on what 2, treating obj as event XML text: the response is logged, parsed into events
 * and stored as the activity's results with hasRetainedResults set, and populateResults then draws
 * them.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

final class EventsSearchHandler extends Handler {
	EventsSearchHandler (final EventsSearchActivity activity) {
		this.activity = activity;
	}
	final EventsSearchActivity activity;

	public final void handleMessage(final Message msg) {
		switch (msg.what){
		case 2:
			List events;
			final String result = (String)msg.obj;
			Log.v("Succeeded", result);

			final EventsXmlParser parser = new EventsXmlParser(result);

			events = parser.parse();
			
    	    activity.results = events;
    	    activity.hasRetainedResults = true;
    		activity.populateResults();

		break;
		} //switch
	} //handleMessage


} //handler
