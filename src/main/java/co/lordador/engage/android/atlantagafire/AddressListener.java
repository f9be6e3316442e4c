/*
 * SAX callback that, when an address element closes, passes its text to setAddress on the
 * LocationInfo that LocationXmlParser's listeners share.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class AddressListener implements EndTextElementListener {
	private final LocationInfo location;
	final LocationXmlParser owner;

	AddressListener(LocationXmlParser owner, LocationInfo location) {
		this.owner = owner;
		this.location = location;
	
	}

	@Override
	public void end(String s) {
		location.setAddress(s);
		
	}

}
