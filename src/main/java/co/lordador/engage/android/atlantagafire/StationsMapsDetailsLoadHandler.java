/*
 * On message 2, parses the response XML into the activity's details, sets the loaded flag and
 * shows them; other message codes are ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class StationsMapsDetailsLoadHandler extends Handler {
	final StationsMapsDetailsActivity activity;

	StationsMapsDetailsLoadHandler(final StationsMapsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message message) {

		switch (message.what) {
		case 2:
			final String response = (String) message.obj;
			Log.v("Succeeded", response);

			final LocationXmlParser parser = new LocationXmlParser(response);
			this.activity.details = parser.parse();
			// The flag is static, so it is shared by every instance of the activity.
			StationsMapsDetailsActivity.dataLoaded = true;
			this.activity.showDetails();

			break;
		default:
			break;
		}
	}
}
