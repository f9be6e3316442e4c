/*
 * On message 2, parses the station list XML, removes dialog 0, sets the static loaded flag and
 * adds the map markers.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class StationsMapsLoadHandler extends Handler {
	final StationsMapsActivity activity;

	StationsMapsLoadHandler(final StationsMapsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message message) {

		// Any other code, failure codes included, leaves dialog 0 on screen.
		switch (message.what) {
		case 2:
			final String response = (String) message.obj;
			Log.v("Succeeded", response);
			final LocationXmlParser parser = new LocationXmlParser(response);
			this.activity.stations = parser.parse();
			this.activity.removeDialog(0);

			StationsMapsActivity.dataLoaded = true;

			this.activity.addStationMarkers();

			break;
		default:
			break;
		}
	}
}
