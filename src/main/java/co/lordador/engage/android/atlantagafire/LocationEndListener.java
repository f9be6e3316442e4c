/*
 * Snapshots the one LocationInfo that the other listeners refill for every location element;
 * adding it without copy would leave every list slot pointing at the same, last-filled object.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class LocationEndListener implements EndElementListener {
	private final List list;
    private final LocationInfo location;
	final LocationXmlParser owner;

	LocationEndListener(LocationXmlParser owner, List list, LocationInfo location) {
        this.owner = owner;
		this.list = list;
        this.location = location;
    }

	@Override
	public void end() {
		list.add(location.copy());
	}

}
