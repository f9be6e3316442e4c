package co.lordador.engage.android.atlantagafire;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Map screen hosted inside CrimeMapsActivity; markers are built from the parent's loadedItems
 * once its loaded flag is true.
 */
public class CrimeMapsMapActivity extends FragmentActivity {
	// Google Maps Map
	private GoogleMap map;

	// Since we care about which marker on the GoogleMap was clicked.
	HashMap markerItems; 

	// We need to know when to fetch the data and 
	// when to locate the user.
	private MyListener receiver = null; 

	/**
	 * Guards against registering the same receiver twice between onCreate and onResume.
	 */
	private Boolean receiversRegistered = false; 

	/* ---------------- Helper methods ---------------- */

	final void addMarkers() {

		// Verify that data has loaded.
		if (((CrimeMapsActivity)getParent()) != null && ((CrimeMapsActivity)getParent()).loadedItems != null) {

			// Markers are placed only after the parent reports its data loaded, so an early call
			// adds nothing and the DATA_LOADED broadcast triggers a later call.
			if (((CrimeMapsActivity)getParent()).loaded == true) {
				// Iterate over the crime report list.
				Iterator itr = (((CrimeMapsActivity)getParent()).loadedItems).iterator();

				// Each call adds a fresh marker per report without clearing earlier ones, so
				// repeated calls add another set of markers and cache entries.
				while (itr.hasNext()) {

					// Fetch current CrimeReport for placement on map.
					CrimeReport crimedata = (CrimeReport)itr.next();

					// The log label says RegID, but the value logged is the report category.
					Log.i("LordaDor", "Here is the RegID:"+ crimedata.getCategory());

					// Create the marker object
					Marker placedMarker = map.addMarker(new MarkerOptions()
					        .position(new LatLng(Location.convert(crimedata.getDistrict()),
								Location.convert(crimedata.getBeat())))
					        .title(crimedata.getCategory())
							.snippet(crimedata.getFormattedDate())
							.icon(BitmapDescriptorFactory.fromResource(crimedata.getMapIconResId())));

					// Build selected Map Marker Cache 
					// - so we can check if a clicked Marker is one ours and which one was clicked
					markerItems.put(placedMarker, crimedata);
				}
			}
		}
	}

	/* ----------------- Lifecycle Methods ---------------- */

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Layout setup.
		setContentView(R.layout.crime_maps_map_vtwo);

		// Initialize our markerItems HashMap.
		markerItems = new HashMap();

		// Check if Google Play Service is enabled
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());

		// Without Play Services the map, receiver and markers are never set up, so map and
		// receiver stay null.
		if(status != ConnectionResult.SUCCESS) {
			int requestCode = 10;
			Dialog trequestDialog = GooglePlayServicesUtil.getErrorDialog(status, this, requestCode);
			trequestDialog.show();
		} else {

			// Initialize the map.
			SupportMapFragment mmapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
			map = mmapFragment.getMap();

			// Center the camera on the configured map center.
			CameraUpdate tcameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(Location.convert(getString(R.string.maps_center_lat)), Location.convert(getString(R.string.maps_center_lng))), 14.0F);
			// Zoom 14 around the configured center; the coordinates come from string resources in
			// a format Location.convert accepts.
			map.moveCamera(tcameraUpdate);

			// Enable the MyLocation Layer.
			map.setMyLocationEnabled(true);

			// Create the listener.
			receiver = new MyListener(this);

			// Register our listeners.
			if (!receiversRegistered) {
				// Both actions go to the same receiver, which tells them apart by the intent
				// action.
				registerReceiver(receiver, new IntentFilter("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED"), RECEIVER_NOT_EXPORTED);
				registerReceiver(receiver, new IntentFilter("com.elvivan.icampus.android.scpd.crime_maps.LOCATE_USER"), RECEIVER_NOT_EXPORTED);
				receiversRegistered = true;
			}

			// Add the markers to the map.
			addMarkers();

			// Info Window Click Event.
			map.setOnInfoWindowClickListener(new CrimeMapInfoWindowListener(this));

		}

	}

	/**
	 * The receiver is null, and was never registered, when the Play Services check failed in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() {

		// Unregister receiver.
		if (receiver != null)
			unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Register the listeners again if needed.
		if (!receiversRegistered) {
			registerReceiver(receiver, new IntentFilter("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED"), RECEIVER_NOT_EXPORTED);
			registerReceiver(receiver, new IntentFilter("com.elvivan.icampus.android.scpd.crime_maps.LOCATE_USER"), RECEIVER_NOT_EXPORTED);
			receiversRegistered = true;
		}
	}

	/**
	 * Static class holding an explicit activity reference, so the receiver does not capture the
	 * activity implicitly.
	 */
	public static class MyListener extends BroadcastReceiver {
		final CrimeMapsMapActivity activity;

		protected MyListener(CrimeMapsMapActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// getAction() is dereferenced directly, so a broadcast with no action would throw
			// here.
			if (intent.getAction().equals("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED") == true) {
				activity.addMarkers();
			}
			if (intent.getAction().equals("com.elvivan.icampus.android.scpd.crime_maps.LOCATE_USER") == true) {
				// Locating the user needs no work here.
			}
		}
	}
}
