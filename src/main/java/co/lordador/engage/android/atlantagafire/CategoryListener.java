/*
 * SAX callback that stores the text of a location's type element as the category of the
 * LocationInfo shared by LocationXmlParser's listeners.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class CategoryListener implements EndTextElementListener {
	private final LocationInfo location;
	final LocationXmlParser owner;

	CategoryListener(LocationXmlParser owner, LocationInfo location) {
		this.owner = owner;
		this.location = location;
	
	}

	@Override
	public void end(String s) {
		location.setCategory(s);
		
	}

}
