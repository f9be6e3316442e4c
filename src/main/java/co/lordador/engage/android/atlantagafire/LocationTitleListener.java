/*
 * SAX callback that stores the text of a location's name element, trimmed, as the title of the
 * LocationInfo shared by LocationXmlParser's listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class LocationTitleListener implements EndTextElementListener {
	private final LocationInfo location;
	final LocationXmlParser owner;

	
	LocationTitleListener(LocationXmlParser owner, LocationInfo location) {
		this.owner = owner;
		this.location = location;
	
	}

	@Override
	public void end(String s) {
		location.setTitle(s);
		
	}

}
