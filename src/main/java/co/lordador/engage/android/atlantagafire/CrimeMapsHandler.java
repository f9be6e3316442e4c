/*
 * Main-thread handler for the crime maps screen. A message with what 2 carries the fetched XML
 * string, which is parsed into incidents and stored on the activity before listeners are told the
 * data has loaded.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CrimeMapsHandler extends Handler {
	final CrimeMapsActivity activity;
	
	CrimeMapsHandler(CrimeMapsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only code 2 is handled; every other message is ignored silently.
		switch(msg.what) {
			case 2:		
				String result = (String) msg.obj;
				Log.v("Succeeded", result);
				CrimeReportsXmlParser parser = new CrimeReportsXmlParser(result);
				activity.loadedItems = parser.parseIncidents();
				activity.loaded = true;
				CrimeMapsActivity.retainData = true;
				activity.broadcastDataLoaded();
				break;
		}
	}
}
