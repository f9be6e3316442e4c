/*
 * SAX callback that stores the text of a location's id element, trimmed, as the id of the
 * LocationInfo shared by LocationXmlParser's listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class LocationIdListener implements EndTextElementListener {
	private final LocationInfo location;
	final LocationXmlParser owner;

	LocationIdListener(LocationXmlParser owner, LocationInfo location) {
		this.owner = owner;
		this.location = location;
	
	}

	@Override
	public void end(String s) {
		location.setId(s);
	}

}
