// Stand-in for Google Maps' GoogleMap (Play services maps can't be had here): a plain view that
// keeps the camera, the markers (each shown as its title over its icon at its place, Mercator
// projection; a tap on it is a tap on its info window), the listeners and the my-location flag.
// With my-location on, the device's location fixes go to the my-location listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	final FrameLayout view;
	private LatLng target = new LatLng(0, 0);
	private float zoom = 2;
	private boolean myLocationEnabled;
	private OnInfoWindowClickListener infoWindowListener;
	private OnMyLocationChangeListener myLocationListener;
	private final LocationListener fixes = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (myLocationEnabled && myLocationListener != null)
				myLocationListener.onMyLocationChange(location);
		}
	};

	GoogleMap(Context context) {
		view = new FrameLayout(context) {
			@Override
			protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
				// 256dp show 360 degrees at zoom 0; the marker's bottom centre is at its place
				double scale = 256 * Math.pow(2, zoom) / 360 * getResources().getDisplayMetrics().density;
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					LatLng at = ((Marker) child.getTag()).getPosition();
					int x = (int) ((right - left) / 2 + (at.longitude - target.longitude) * scale) - child.getMeasuredWidth() / 2;
					int y = (int) ((bottom - top) / 2 - (mercator(at.latitude) - mercator(target.latitude)) * scale) - child.getMeasuredHeight();
					child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
				}
			}
		};
		view.setBackgroundColor(0xFFE8E4D8);
	}

	private static double mercator(double latitude) {
		return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null)
			target = update.target;
		if (!Float.isNaN(update.zoom))
			zoom = update.zoom;
		view.requestLayout();
	}

	public void animateCamera(CameraUpdate update) {
		// Jumps at once; Google Maps moves the camera gradually.
		moveCamera(update);
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker marker = new Marker(options);
		TextView label = new TextView(view.getContext());
		// Only the title is shown; Google Maps also shows the snippet in the info window.
		label.setText(options.getTitle());
		label.setTextColor(0xFF222222);
		if (options.getIcon() != null)
			label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, options.getIcon().resId);
		label.setTag(marker);
		label.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (infoWindowListener != null)
					infoWindowListener.onInfoWindowClick(marker);
			}
		});
		view.addView(label, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		return marker;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowListener = listener;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		watchLocation();
	}

	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		myLocationListener = listener;
		watchLocation();
	}

	private void watchLocation() {
		if (myLocationEnabled && myLocationListener != null)
			((LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE))
					.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, fixes, Looper.getMainLooper());
	}
}
