/*
 * Acts only on messages whose what is 2 and whose obj holds the crime-report XML text: it logs the
 * text, parses the incidents, stores them as the activity's items, sets the static retainData flag
 * and has the activity populate its details.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

final class CrimeMapsDetailsHandler extends Handler {
	CrimeMapsDetailsHandler (final CrimeMapsDetailsActivity activity) {
		this.activity = activity;
	}
	final CrimeMapsDetailsActivity activity;

	public final void handleMessage(final Message msg) {
		switch (msg.what){
		case 2:
			List incidents;
			final String result = (String)msg.obj;
			Log.v("Succeeded", result);

			final CrimeReportsXmlParser parser = new CrimeReportsXmlParser(result);

			incidents = parser.parseIncidents();
			
    	    activity.items = incidents;
    	    CrimeMapsDetailsActivity.retainData = true;
    		activity.populateDetails();

		break;
		} //switch
	} //handleMessage


} //handler
