/*
 * Checks the stations map and its details screen, with ContentServer supplying the locations. The
 * map is reached as a user would, by swiping the home's paged view and tapping the Station
 * Locations tile, and the tile's intent can have its station type replaced before the map is
 * built. Markers appear as child views of the map view, each tagged with its Marker, so their
 * texts and positions can be read and a click on one opens that location's details. started reads
 * and consumes the next activity the app started.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StationsMapsTest {
	/** The stations map from the home's second page tile (type "1"), or with another type. */
	private static StationsMapsActivity open(String type) throws Exception {
		ContentServer.start();
		Activity home = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
		// The tile is on the second page, so the swipe must come before the tap that returns the
		// tile's intent.
		HomeTest.swipeLeft(home.findViewById(R.id.eza_paged_view));
		Intent intent = HomeTest.tap(home, "Station Locations");
		// A null type keeps the tile's own type; otherwise the extra is replaced before the map
		// reads it.
		if (type != null)
			intent.putExtra("EZA_STATION_TYPE", type);
		StationsMapsActivity stations = Robolectric.buildActivity(StationsMapsActivity.class, intent).setup().get();
		StartApp.settle();
		return stations;
	}

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void tileShowsOneMarkerPerBuildingAnInfoWindowOpensDetailsAndHomeGoesHome() throws Exception {
		StationsMapsActivity stations = open(null);
		assertEquals("[Police Stations]", CrimeMapsTest.texts(stations.findViewById(R.id.gd_action_bar), new ArrayList<String>()).toString());
		ViewGroup markers = (ViewGroup) stations.findViewById(R.id.map);
		// Marker titles come in the map's child order, one per building.
		assertEquals("[Zone 5 Precinct, Zone 6 Precinct, Zone 2 Precinct]", CrimeMapsTest.texts(markers, new ArrayList<String>()).toString());
		// A delta of 0 demands the exact coordinates.
		assertEquals(33.7580, ((Marker) markers.getChildAt(0).getTag()).getPosition().latitude, 0);
		assertEquals(-84.3910, ((Marker) markers.getChildAt(0).getTag()).getPosition().longitude, 0);

		// Clicking the first marker opens details carrying its title, uid and the police station
		// drawable as an int extra.
		markers.getChildAt(0).performClick();
		Intent details = started();
		assertEquals(StationsMapsDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("Details", details.getStringExtra(HomeTest.TITLE));
		assertEquals("Zone 5 Precinct", details.getStringExtra("EZA_TITLE"));
		assertEquals("1", details.getStringExtra("EZA_UID"));
		assertEquals(R.drawable.police_station_icon, details.getExtras().getInt("EZA_DRAWABLE"));

		stations.findViewById(R.id.gd_action_bar_home).performClick();
		Intent home = started();
		assertEquals(DashboardAlternativeActivity.class.getName(), home.getComponent().getClassName());
		// The flags must equal CLEAR_TOP alone, so any added flag fails this.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
	}

	@Test
	public void detailsShowAddressAndDescriptionWithLineBreaksAndLinks() throws Exception {
		StationsMapsActivity stations = open(null);
		((ViewGroup) stations.findViewById(R.id.map)).getChildAt(0).performClick();
		StationsMapsDetailsActivity details = Robolectric.buildActivity(StationsMapsDetailsActivity.class, started()).setup().get();
		StartApp.settle();
		assertEquals("Zone 5 Precinct", ((TextView) details.findViewById(R.id.title)).getText().toString());
		assertEquals("398 Centennial Olympic Park Dr NW", ((TextView) details.findViewById(R.id.subtitle)).getText().toString());
		// The description is shown in a TextView with this id; its text keeps line breaks and its
		// URL becomes a URLSpan.
		TextView description = (TextView) details.findViewById(R.id.eza_webview);
		assertEquals("Open 24 hours\nNon-emergency line 404-555-0150\nhttps://example.org/zone5", description.getText().toString());
		URLSpan[] links = ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class);
		assertEquals("https://example.org/zone5", links[0].getURL());
	}

	@Test
	public void theTypePicksTitleAndOnlyLocationsOfThatType() throws Exception {
		// Types 3 and 2 each change what is shown and limit the markers to that type's single
		// location; open rebuilds the home and the map for each.
		StationsMapsActivity stations = open("3");
		assertEquals("[Collision Reporting Centres]", CrimeMapsTest.texts(stations.findViewById(R.id.gd_action_bar), new ArrayList<String>()).toString());
		assertEquals("[Collision reporting lot]", CrimeMapsTest.texts(stations.findViewById(R.id.map), new ArrayList<String>()).toString());
		stations = open("2");
		assertEquals("[Five Points shuttle stop]", CrimeMapsTest.texts(stations.findViewById(R.id.map), new ArrayList<String>()).toString());
	}

	@Test
	public void startedWithoutExtrasItShowsTheBuildingsAndOpensTheirDetails() throws Exception {
		ContentServer.start();
		// Built with no intent at all, the map still shows the buildings and their police station
		// icon.
		StationsMapsActivity stations = Robolectric.buildActivity(StationsMapsActivity.class).setup().get();
		StartApp.settle();
		ViewGroup markers = (ViewGroup) stations.findViewById(R.id.map);
		assertEquals("[Zone 5 Precinct, Zone 6 Precinct, Zone 2 Precinct]", CrimeMapsTest.texts(markers, new ArrayList<String>()).toString());
		markers.getChildAt(0).performClick();
		assertEquals(R.drawable.police_station_icon, started().getExtras().getInt("EZA_DRAWABLE"));
	}
}
