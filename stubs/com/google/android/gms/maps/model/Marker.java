// Stand-in for Google Maps' Marker: a marker put on a GoogleMap (its identity is the key callers
// keep).
package com.google.android.gms.maps.model;

public final class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.getPosition();
	}
}
