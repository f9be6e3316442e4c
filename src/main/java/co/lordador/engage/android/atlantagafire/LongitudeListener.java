/*
 * SAX callback that stores the text of a location's longitude element, trimmed, in the
 * LocationInfo shared by LocationXmlParser's listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class LongitudeListener implements EndTextElementListener {
	private final LocationInfo location;
	final LocationXmlParser owner;

	LongitudeListener(LocationXmlParser owner, LocationInfo location) {
		this.owner = owner;
		this.location = location;
	
	}

	@Override
	public void end(String s) {
		location.setLongitude(s);
		
	}

}
