/*
 * Robolectric tests of the crime maps module. The home screen's Crime Maps tile opens
 * CrimeMapsActivity, which loads crime reports from ContentServer and hosts a list tab and a map
 * tab as child activities. List rows and map info windows both open CrimeMapsDetailsActivity
 * through an intent carrying the title, uid and icon. One test replaces the Google Play services
 * availability check with a shadow that reports error 1. The parser tests give
 * CrimeReportsXmlParser literal XML and check dates, categories, icons and equality.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.Marker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CrimeMapsTest {
	/** The crime maps screen from the home tile, with its crimes loaded. */
	static CrimeMapsActivity open() throws Exception {
		// ContentServer must be running before the tile is tapped, because the crimes are fetched
		// once the screen is set up.
		ContentServer.start();
		Activity home = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
		CrimeMapsActivity maps = Robolectric.buildActivity(CrimeMapsActivity.class, HomeTest.tap(home, "Crime Maps")).setup().get();
		StartApp.settle();
		return maps;
	}

	/**
	 * Walks the tree depth first and collects each visible TextView's text in child order.
	 * Visibility is checked only on the TextView itself, so a hidden ViewGroup's children are
	 * still walked.
	 */
	static List<String> texts(View view, List<String> into) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			into.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), into);
		return into;
	}

	/**
	 * Reads the next started intent from the application's shadow rather than from any one
	 * activity's.
	 */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void tileLoadsOnlyTheCrimesOfTheLastThreeDaysForBothTabs() throws Exception {
		CrimeMapsActivity maps = open();
		// The tab widget's visible labels give the two tab names in order.
		assertEquals("[List, Map]", texts(maps.getTabHost().getTabWidget(), new ArrayList<String>()).toString());
		// loadedItems keeps the order in which the reports were loaded, which is not the order the
		// list shows.
		assertTrue(maps.loaded);
		List<String> ids = new ArrayList<String>();
		for (Object report : maps.loadedItems)
			ids.add(((CrimeReport) report).getIncidentId());
		// the stand-in also holds crime 306, six days old: ?from= (three days back) leaves it out
		assertEquals("[303, 301, 305, 302, 304]", ids.toString());
	}

	@Test
	public void listTabShowsCrimesNewestFirstUnderTheirDayAndARowOpensDetails() throws Exception {
		CrimeMapsListActivity list = (CrimeMapsListActivity) open().getLocalActivityManager().getCurrentActivity();
		ListView view = list.getListView();
		String header = null;
		List<String> ids = new ArrayList<String>();
		// Day headers come back as String items and crimes as CrimeReport items, and every crime
		// must sit under the header that matches its own date label.
		for (int i = 0; i < view.getCount(); i++) {
			Object item = view.getItemAtPosition(i);
			if (item instanceof String)
				header = (String) item;
			else {
				assertEquals(header, ((CrimeReport) item).getDateLabel());
				ids.add(((CrimeReport) item).getIncidentId());
			}
		}
		// The list shows 301 through 305 although they were loaded as 303, 301, 305, 302, 304, so
		// the list tab orders the rows itself.
		assertEquals("[301, 302, 303, 304, 305]", ids.toString());
		// Position 0 is the header of the first crime's day.
		assertEquals(((CrimeReport) view.getItemAtPosition(1)).getDateLabel(), view.getItemAtPosition(0));
		// Passing null as convertView builds row 1 fresh, so its texts are read whether or not it
		// has been laid out.
		List<String> row = texts(view.getAdapter().getView(1, null, view), new ArrayList<String>());
		assertEquals("[Assault, 100 BLOCK OF PEACHTREE ST NW]", row.toString());

		// Position 1 is the first crime row, 301, which sits just below its header.
		view.performItemClick(null, 1, 1);
		Intent details = started();
		assertEquals(CrimeMapsDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("Assault", details.getStringExtra("EZA_TITLE"));
		assertEquals("301", details.getStringExtra("EZA_UID"));
		// The row's icon travels as an int resource extra.
		assertEquals(R.drawable.crime_maps_assault, details.getExtras().getInt("EZA_DRAWABLE"));
	}

	@Test
	public void mapTabHasOneMarkerPerCrimeAtItsPlaceAndAnInfoWindowOpensDetails() throws Exception {
		CrimeMapsActivity maps = open();
		maps.getTabHost().setCurrentTab(1);
		CrimeMapsMapActivity map = (CrimeMapsMapActivity) maps.getLocalActivityManager().getCurrentActivity();
		// markerItems maps each Marker to its CrimeReport, giving one marker for each of the five
		// loaded crimes.
		assertEquals(5, map.markerItems.size());
		for (Map.Entry entry : (Iterable<Map.Entry>) map.markerItems.entrySet()) {
			CrimeReport report = (CrimeReport) entry.getValue();
			Marker marker = (Marker) entry.getKey();
			// The latitude comes from getDistrict and the longitude from getBeat, each a decimal
			// string passed through Location.convert. A delta of 0 requires an exact match.
			assertEquals(Location.convert(report.getDistrict()), marker.getPosition().latitude, 0);
			assertEquals(Location.convert(report.getBeat()), marker.getPosition().longitude, 0);
		}
		// The map view's child texts list the marker titles in the order the markers were added.
		assertEquals("[Theft from Vehicle, Assault, Fire, Theft, Robbery]", texts(map.findViewById(R.id.map), new ArrayList<String>()).toString());

		ViewGroup markers = (ViewGroup) map.findViewById(R.id.map);
		// Child 4 is the fifth title, Robbery, and clicking it must open crime 304.
		markers.getChildAt(4).performClick();
		Intent details = started();
		assertEquals(CrimeMapsDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("Pedestrian robbery", details.getStringExtra("EZA_TITLE"));
		assertEquals("304", details.getStringExtra("EZA_UID"));
	}

	/** A device without Google Play services. */
	@Implements(GooglePlayServicesUtil.class)
	public static class NoPlayServices {
		/**
		 * The check always returns 1, a non-success code, so the activity takes its error path.
		 */
		@Implementation
		public static int isGooglePlayServicesAvailable(Context context) {
			return 1;
		}
	}

	@Test
	@Config(shadows = NoPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
	public void withoutPlayServicesTheMapShowsTheErrorAndClosesCleanly() {
		// the map alone: this configuration runs in a sandbox of its own, whose stand-in can't take the port
		ActivityController<CrimeMapsMapActivity> map = Robolectric.buildActivity(CrimeMapsMapActivity.class).setup();
		// The dialog message carries the code that the shadow returned.
		assertEquals("Google Play services error 1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Running the rest of the lifecycle checks that teardown completes without a map.
		map.pause().stop().destroy();
	}

	@Test
	public void detailsShowTheCrimesDateCaseNumberAddressAndType() throws Exception {
		CrimeMapsListActivity list = (CrimeMapsListActivity) open().getLocalActivityManager().getCurrentActivity();
		// the shoplifting row; the day headers above it move with the time of day
		int row = 0;
		// Skips the String day headers and stops at the first CrimeReport titled Shoplifting,
		// whose details then show the category Theft.
		while (!(list.getListView().getItemAtPosition(row) instanceof CrimeReport) || !"Shoplifting".equals(((CrimeReport) list.getListView().getItemAtPosition(row)).getTitle()))
			row++;
		list.getListView().performItemClick(null, row, row);
		CrimeMapsDetailsActivity details = Robolectric.buildActivity(CrimeMapsDetailsActivity.class, started()).setup().get();
		StartApp.settle();
		// The expected date is read from the loaded report, so the check holds in any time zone
		// and at any time of day.
		String date = ((CrimeReport) details.items.get(0)).getFormattedDate();
		// The details show labels and values alternating, after the screen heading and the crime's
		// title.
		assertEquals("[Details, Theft, Date, " + date + ", Case Number, 152040877, Address, 200 BLOCK OF MARIETTA ST NW, Type, Theft]",
				texts(details.getWindow().getDecorView(), new ArrayList<String>()).toString());
	}

	@Test
	public void parserReadsTheDateAsUtcAndMapsTheCrimeCode() {
		// The date has spaces around it and a UTC suffix, and both must be handled.
		List reports = new CrimeReportsXmlParser("<data><item><id>77</id><title>t</title><description>d</description>"
				+ "<case_number>14-001</case_number><date_occured> 2015-03-02 14:05:00 UTC </date_occured><block_address>100 Main St</block_address>"
				+ "<city>c</city><state>s</state><zip>z</zip><latitude>33.7490</latitude><longitude>-84.3880</longitude>"
				+ "<incident_id>168</incident_id></item></data>").parseIncidents();
		CrimeReport report = (CrimeReport) reports.get(0);
		// The epoch value is the instant the test pairs with that UTC time. Formatting it in the
		// default zone checks that the parser read the date as UTC rather than as local time.
		assertEquals(new SimpleDateFormat("LLL d, yyyy h:mm a").format(new Date(1425305100000L)), report.getFormattedDate());
		assertEquals("Quality of Life", report.getCategory());
		assertEquals(R.drawable.crime_list_quality_of_life, report.getIconResId().intValue());
		// getIncidentId returns the id element, 77, not the incident_id element.
		assertEquals("77", report.getIncidentId());
		// The latitude is kept as its original text, so trailing zeros survive.
		assertEquals("33.7490", report.getDistrict());
	}

	@Test
	public void reportsAreTheSameByIncidentIdAndTitleAndHashAlike() {
		List reports = new CrimeReportsXmlParser("<data><item><id>1</id><title>Theft</title><longitude>-84.1</longitude></item>"
				+ "<item><id>2</id><title>Theft</title><longitude>-84.1</longitude></item>"
				+ "<item><id>1</id><title>Theft</title><longitude>-84.2</longitude></item></data>").parseIncidents();
		// Reports with different ids but the same title differ.
		assertNotEquals(reports.get(0), reports.get(1));
		// The same id and title make two reports equal even though their longitudes differ.
		assertEquals(reports.get(0), reports.get(2));
		// The HashSet collapses the equal pair, which shows that equal reports also share a hash
		// code.
		assertEquals(2, new HashSet(reports).size());
	}
}
