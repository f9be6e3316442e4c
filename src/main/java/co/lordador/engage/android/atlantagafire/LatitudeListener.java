/*
 * SAX callback that stores the text of a location's latitude element, trimmed, in the LocationInfo
 * shared by LocationXmlParser's listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class LatitudeListener implements EndTextElementListener {
	private final LocationInfo location;
	final LocationXmlParser owner;

	LatitudeListener(LocationXmlParser owner, LocationInfo location) {
		this.owner = owner;
		this.location = location;
	
	}

	@Override
	public void end(String s) {
		location.setLatitude(s);
		
	}

}
