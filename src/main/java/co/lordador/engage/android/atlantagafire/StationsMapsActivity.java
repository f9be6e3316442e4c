package co.lordador.engage.android.atlantagafire;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elvivan.icampus.android.shared.HttpTask;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import greendroid.app.GDApplication;
import greendroid.app.GDMapActivity;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarHost;
import greendroid.widget.ActionBarItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Map screen listing one category of station as markers; tapping a marker's info window opens
 * StationsMapsDetailsActivity for that station. It hosts the greendroid ActionBarHost itself
 * because it extends FragmentActivity rather than a greendroid activity.
 */
public class StationsMapsActivity extends FragmentActivity implements
		OnInfoWindowClickListener {

	private static final String TAG = GDMapActivity.class.getSimpleName();

	/**
	 * Shared by every instance of this class; the load handler is expected to set it, and onCreate
	 * only reuses retained stations while it is true.
	 */
	static Boolean dataLoaded = false;

	List stations;
	private GoogleMap map;
	ProgressDialog loadingDialog;

	private ActionBarHost actionBarHost;
	private boolean defaultLayoutMode = false;
	private ActionBar.OnActionBarListener actionBarListener = new StationsMapsActionListener(this);
	ActionBar.Type layoutMode;

	/**
	 * Maps each Marker added by addStationMarkers to its LocationInfo, so onInfoWindowClick can
	 * find the station behind a tapped marker.
	 */
	private HashMap markerStations;

	private Integer markerIconRes;
	private Integer headerImageRes;

	private String stationType;

	public static boolean isMapReady() {
		return false;
	}

	/**
	 * The no-argument constructor, which the system uses, picks the Normal layout mode.
	 */
	public StationsMapsActivity() {
		this(ActionBar.Type.Normal);
		defaultLayoutMode = true;
	}

	public StationsMapsActivity(ActionBar.Type layoutmode) {
		this.layoutMode = layoutmode;

	}

	/**
	 * Adds a marker for each loaded station whose category equals stationType. It does nothing
	 * until stations is set and dataLoaded is true, so it may be called before the download ends
	 * without effect.
	 */
	final void addStationMarkers() {

		if (stations != null && dataLoaded == true) {

			// Loop for the LocationInfo list of stations
			Iterator itr = stations.iterator();
			while (itr.hasNext()) {
				LocationInfo station = (LocationInfo) itr.next();
				// If the intent carried an unknown type code, stationType stays null, no category
				// matches, and the map shows no markers.
				if (station.getCategory().equals(stationType)) {
					// Create the marker with its title and icon
					Marker marker = map.addMarker(new MarkerOptions()
							.position(new LatLng(Location.convert(station
									.getLatitude()), Location.convert(station
									.getLongitude()))).title(station.getTitle())
							.icon(BitmapDescriptorFactory
									.fromResource(markerIconRes)));
					markerStations.put(marker, station);
				}

			}

		}

	}

	/**
	 * Inflates the greendroid frame only while no ActionBarHost has been found, so later calls
	 * return at once. onContentChanged, reached through setContentView, is what fills
	 * actionBarHost.
	 */
	private void applyLayoutMode() {
		if (actionBarHost == null) {
			int layoutResId;
			switch (getLayoutModeOrdinals()[layoutMode.ordinal()]) {
			case 1:
			default:
				layoutResId = R.layout.gd_content_normal;
				break;

			case 2:
				layoutResId = R.layout.gd_content_dashboard;
				break;
			}
			setContentView(layoutResId);
		}
	}

	/**
	 * Lazily built table from layout mode ordinal to the case number used in applyLayoutMode;
	 * modes without an entry stay 0 and fall to the default case.
	 */
	private static int[] layoutModeOrdinals;

	// Maps each layout mode to its case number in applyLayoutMode
	private static int[] getLayoutModeOrdinals() {
		int[] arrayOfInt = layoutModeOrdinals;
		if (arrayOfInt == null) {
			arrayOfInt = new int[ActionBar.Type.values().length];
			try {
				arrayOfInt[ActionBar.Type.Dashboard.ordinal()] = 2;
			} catch (NoSuchFieldError localNoSuchFieldError2) {
			}
			try {
				arrayOfInt[ActionBar.Type.Empty.ordinal()] = 3;
			} catch (NoSuchFieldError localNoSuchFieldError3) {
			}
			try {
				arrayOfInt[ActionBar.Type.Normal.ordinal()] = 1;
			} catch (NoSuchFieldError localNoSuchFieldError1) {
			}
			layoutModeOrdinals = arrayOfInt;
		}
		return arrayOfInt;
	}

	public final GDApplication getGDApplication() {
		return (GDApplication) getApplication();
	}

	/**
	 * Applies the layout first so the action bar host exists before it is read.
	 */
	public final ActionBar getGDActionBar() {
		applyLayoutMode();
		return this.actionBarHost.getActionBar();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Every content view set here must contain gd_action_bar_host, including stations_maps;
		// without it this throws.
		this.actionBarHost = ((ActionBarHost) findViewById(R.id.gd_action_bar_host));
		if (this.actionBarHost == null) {
			throw new RuntimeException(
					"Your content must have an ActionBarHost whose id attribute is R.id.gd_action_bar_host");
		}
		this.actionBarHost.getActionBar().setOnActionBarListener(this.actionBarListener);
		// Title comes from the intent extra when present, otherwise from the activity label in the
		// manifest, if one is set.
		boolean titleSet = false;
		Intent intent = getIntent();
		if (intent != null) {
			String title = intent
					.getStringExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE");
			if (title != null) {
				setTitle(title);
				titleSet = true;
			}
		}
		if (!titleSet) {
			try {
				ActivityInfo localActivityInfo = getPackageManager()
						.getActivityInfo(getComponentName(), 0);
				if (localActivityInfo.labelRes != 0) {
					setTitle(localActivityInfo.labelRes);
				}
			} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			}
		}
		// intent is not null-checked here.
		int visibility = intent
				.getIntExtra(
						"greendroid.app.ActionBarActivity.GD_ACTION_BAR_VISIBILITY",
						View.VISIBLE);
		getGDActionBar().setVisibility(visibility);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {

		super.onCreate(paramBundle);

		// stations_maps goes through onContentChanged, which wires the action bar before the
		// setTitle calls below.
		setContentView(R.layout.stations_maps);

		// Init marker map
		markerStations = new HashMap();

		// Getting status
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());
		// Showing status
		if (status != ConnectionResult.SUCCESS) { // Google Play Services are
													// not available

			int requestCode = 10;
			// Without Play Services no map is set up; request code 10 is passed to the error
			// dialog.
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this,
					requestCode);
			dialog.show();

		} else { // Google Play Services are available

			Bundle extras = getIntent().getExtras();

			if (extras != null) {

				// Codes "1", "2" and "3" pick the title, pin icon, header image and station
				// category. When extras are absent, the police stations' icons and category are
				// used.
				String stationTypeCode = extras.getString("EZA_STATION_TYPE");

				// Map Pin icons for Building
				if (stationTypeCode.equals("1")) { // Police Station

					setTitle("Police Stations");
					markerIconRes = R.drawable.police_station_pin_icon;
					headerImageRes = R.drawable.police_station_icon;
					stationType = "Building";

				} else if (stationTypeCode.equals("2")) { // Neighbourhood
															// Officers

					setTitle("Neighbourhood Officers");
					markerIconRes = R.drawable.officer_location_pin_icon;
					headerImageRes = R.drawable.officer_location_icon;
					stationType = "BusStop";

				} else if (stationTypeCode.equals("3")) { // Collision
															// Reporting
															// Centres

					setTitle("Collision Reporting Centres");
					markerIconRes = R.drawable.collision_reporting_centre_pin_icon;
					headerImageRes = R.drawable.collision_reporting_centre_icon;
					stationType = "ParkingLot";

				}
			} else {

				markerIconRes = R.drawable.police_station_pin_icon;
				headerImageRes = R.drawable.police_station_icon;
				stationType = "Building";
			}

			// Get the map from the SupportMapFragment
			map = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			
			// Set starting location
			CameraUpdate center = CameraUpdateFactory.newLatLngZoom(
					new LatLng(Location.convert(getString(R.string.maps_center_lat)),
							Location.convert(getString(R.string.maps_center_lng))),
							10);
			// Zoom level 10 centred on the coordinates held in the maps_center string resources,
			// in a format that Location.convert accepts.
			map.moveCamera(center);

			// Enable blue position marker
			map.setMyLocationEnabled(true);

			// Info window click event
			map.setOnInfoWindowClickListener(this);

			// Handler for the downloaded location data
			StationsMapsLoadHandler loadHandler = new StationsMapsLoadHandler(this);

			// Get the data as it was retained or a new download
			List retainedData =  (List<LocationInfo>) getLastNonConfigurationInstance();
			// Reuses the stations retained across a configuration change when the earlier load
			// succeeded; otherwise it shows the loading dialog and downloads every location again.
			if ((dataLoaded == true) && (retainedData != null)) {
				// If data was retained, populate the map with the items
				stations = retainedData;
				addStationMarkers();
			} else {
				// else trigger a download
				showDialog(0); // show a "loading" dialog

				HttpTask getLocationData = new HttpTask(
						loadHandler);

				// Execute the download
				getLocationData.get(getString(
						R.string.kMapsAPIAllLocationsURL));

			}

		}

	}

	/**
	 * Id 0 is the cancelable, indeterminate loading dialog shown by onCreate; any other id returns
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// This is the "loading" dialog
		case 0:
			// Create new ProgressDialog
			loadingDialog = new ProgressDialog(this);

			// Set message, set indeterminate style (i.e. - spinning circle),
			// and
			// make cancelable
			loadingDialog.setMessage("Loading...");
			loadingDialog.setIndeterminate(true);
			loadingDialog.setCancelable(true);

			// Put the dialog to return
			dialog = loadingDialog;
			break;

		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/** Called when the user clicks a marker's info window. */
	@Override
	public void onInfoWindowClick(Marker marker) {

		// Get the LocationInfo item for the marker
		LocationInfo item = (LocationInfo) markerStations.get(marker);

		// The details screen gets the station id and header image, and it downloads its own
		// details by that id.
		Intent intent = new Intent(StationsMapsActivity.this,
				StationsMapsDetailsActivity.class);

		intent.putExtra(
				"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
				"Details");
		intent.putExtra("EZA_TITLE", item.getTitle());
		intent.putExtra("EZA_UID", item.getId());
		intent.putExtra("EZA_DRAWABLE", headerImageRes);

		startActivity(intent);

	}

	@Override
	protected void onPostCreate(Bundle paramBundle) {
		super.onPostCreate(paramBundle);
		applyLayoutMode();
	}

	/**
	 * The layout is applied before the base class restores view state, so the views to restore
	 * into already exist.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle paramBundle) {
		applyLayoutMode();
		super.onRestoreInstanceState(paramBundle);
	}

	/** An action bar item's click; none is added, so none is handled. */
	public boolean handleActionBarItemClick(ActionBarItem item, int position) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void setActionBarContentView(View view) {
		applyLayoutMode();
		this.actionBarHost.getContentView().addView(view);

	}

	/**
	 * Both setTitle overloads send the text to the greendroid action bar.
	 */
	@Override
	public void setTitle(int title) {
		setTitle(getString(title));

	}

	@Override
	public void setTitle(CharSequence title) {
		ActionBar actionBar = getGDActionBar();
		actionBar.setTitle(title);
	}
}
