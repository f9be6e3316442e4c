/*
 * Checks the report submit screen end to end: what reaches ContentServer's /reports module, what
 * is kept as a ReportRecord in Realm, and how the screen reacts. form builds the screen as the
 * home tile would, and send fills it, taps the action bar's first item and settles, because the
 * post and the local store finish on the looper and loader threads. stored then finds the server's
 * copy by body text, and record finds the Realm copy by the guid the server received. The contact
 * info screen and the photo picker are driven through their own buttons before a send.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ContentServer;
import standin.ReportsModule;

/** The submit a report screen, its contact info and its photo. */
@RunWith(RobolectricTestRunner.class)
public class SubmitReportTest {
	/** The screen the home's "Submit a Report" tile opens. */
	static MPDConnectReportsSubmitActivity form() {
		Intent tile = new Intent(RuntimeEnvironment.getApplication(), MPDConnectReportsSubmitActivity.class)
				.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Submit a Report");
		return Robolectric.buildActivity(MPDConnectReportsSubmitActivity.class, tile).setup().get();
	}

	/** Fills in the category and text and taps send. */
	static void send(MPDConnectReportsSubmitActivity form, String category, String text, boolean anonymous) throws Exception {
		Spinner categories = (Spinner) form.findViewById(R.id.mpd_connect_reports_category);
		// With no match the current selection stays; with duplicates the last match wins.
		for (int i = 0; i < categories.getCount(); i++)
			if (categories.getItemAtPosition(i).equals(category))
				categories.setSelection(i);
		((EditText) form.findViewById(R.id.mpd_connect_reports_body)).setText(text);
		((CheckBox) form.findViewById(R.id.mpd_connect_reports_anonymous)).setChecked(anonymous);
		// Item 0 of the action bar is send.
		form.getGDActionBar().getItem(0).getItemView().performClick();
		StartApp.settle();
	}

	static JSONObject stored(String text) throws Exception {
		// Scans every stored report for an equal body; null when none matches, which the failure
		// test relies on.
		for (JSONObject report : ((ReportsModule) ContentServer.start().module("/reports")).reports.values())
			if (report.getString("body").equals(text))
				return report;
		return null;
	}

	private static ReportRecord record(String guid) {
		// The record's category field holds the report guid, and first() takes the record stored
		// for it.
		return Realm.getInstance(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build()).where(ReportRecord.class).equalTo("category", guid).findAll().first();
	}

	@Test
	public void anAnonymousReportWithItsPlaceReachesTheStandInIsStoredAndTheScreenCloses() throws Exception {
		ContentServer.start();
		MPDConnectReportsSubmitActivity form = form();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(33.749);
		fix.setLongitude(-84.388);
		// The fix goes through LocationManager, so the screen must have asked for updates during
		// setup; after settling it is kept as lastLocation.
		shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		StartApp.settle();
		assertEquals(fix, form.lastLocation);
		// A first name is saved, but the report is anonymous, so the sent firstname must be empty.
		form.getSharedPreferences("MPDConnectPreferences", Context.MODE_PRIVATE).edit().putString("MPDDefaultFirstName", "Jane").commit();
		send(form, "Graffiti", "Tags on the underpass wall", true);

		JSONObject sent = stored("Tags on the underpass wall");
		assertEquals("Graffiti", sent.getString("category_title"));
		assertTrue(sent.getBoolean("is_anonymous"));
		assertEquals("", sent.getString("firstname"));
		assertTrue(sent.getBoolean("gps_enabled"));
		assertEquals(-84.388, sent.getDouble("longitude"), 1e-9);
		// The record keeps the category title in neighborhood and the sent password in address,
		// and the sender's own report is marked read.
		ReportRecord record = record(sent.getString("report_guid"));
		assertEquals("Graffiti", record.getNeighborhood());
		assertEquals(sent.getString("password"), record.getAddress());
		assertTrue(record.getRead());
		assertEquals(33.749, record.getLatitude(), 1e-9);
		assertTrue(form.isFinishing());
	}

	@Test
	public void contactInfoIsSavedResetAndSentWithAReportThatIsNotAnonymous() throws Exception {
		ContentServer.start();
		MPDConnectReportsSubmitActivity form = form();
		form.findViewById(R.id.mpd_connect_reports_contact).performClick();
		// The contact button starts the contact info screen; this intent is reused later to reopen
		// it.
		Intent open = shadowOf(form).getNextStartedActivity();
		MPDConnectReportsContactInfoActivity contact = Robolectric.buildActivity(MPDConnectReportsContactInfoActivity.class, open).setup().get();
		((EditText) contact.findViewById(R.id.mpd_connect_first_name)).setText("Jane");
		((EditText) contact.findViewById(R.id.mpd_connect_last_name)).setText("Doe");
		((EditText) contact.findViewById(R.id.mpd_connect_email_address)).setText("jane@example.org");
		((EditText) contact.findViewById(R.id.mpd_connect_phone_number)).setText("404-555-0100");
		// The first action bar item of the contact screen saves the fields, returns RESULT_OK and
		// closes it.
		contact.h().getItem(0).getItemView().performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());
		assertTrue(contact.isFinishing());

		send(form, "Noise Complaint", "Loud music every night after 2am", false);
		JSONObject sent = stored("Loud music every night after 2am");
		assertEquals("Jane", sent.getString("firstname"));
		assertEquals("jane@example.org", sent.getString("email"));
		// The phone number is kept in the record's location field.
		assertEquals("404-555-0100", record(sent.getString("report_guid")).getLocation());

		// Reopening shows the saved fields; reset clears the field and the saved preference, which
		// keeps its key with an empty value, since the default x is not returned.
		MPDConnectReportsContactInfoActivity again = Robolectric.buildActivity(MPDConnectReportsContactInfoActivity.class, open).setup().get();
		assertEquals("Doe", ((EditText) again.findViewById(R.id.mpd_connect_last_name)).getText().toString());
		again.findViewById(R.id.mpd_connect_reset_info).performClick();
		assertEquals("", ((EditText) again.findViewById(R.id.mpd_connect_last_name)).getText().toString());
		assertEquals("", again.getSharedPreferences("MPDConnectPreferences", Context.MODE_PRIVATE).getString("MPDDefaultFirstName", "x"));
	}

	@Test
	public void aTakenPhotoIsUploadedAndTheReportCarriesItsAddress() throws Exception {
		ContentServer.start();
		MPDConnectReportsSubmitActivity form = form();
		form.findViewById(R.id.mpd_connect_reports_photo).performClick();
		// Item 0 of the photo dialog starts the camera for a result with the image capture action.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// The camera result carries an 8 by 8 bitmap in its data extra; once received, the button
		// reads Photo attached.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, photo);
		assertEquals("Photo attached", ((Button) form.findViewById(R.id.mpd_connect_reports_photo)).getText().toString());

		send(form, "Repair Needed", "Broken streetlight on 5th", false);
		JSONObject sent = stored("Broken streetlight on 5th");
		assertTrue(sent.getBoolean("has_media"));
		// The media url must point at a non-empty file, and the record is marked synced after the
		// send.
		assertTrue(new File(Uri.parse(sent.getString("media_url")).getPath()).length() > 0);
		assertTrue(record(sent.getString("report_guid")).getSynced());
	}

	@Test
	public void aFailedSendEnablesSendAgainAndEmptyTextIsNotSent() throws Exception {
		ContentServer.start();
		MPDConnectReportsSubmitActivity form = form();
		// Text of only spaces is not sent, and send stays enabled.
		send(form, "Theft", "  ", false);
		assertTrue(form.getGDActionBar().getItem(0).getItemView().isEnabled());
		// With the server stopped the send fails; finally restarts it even if send throws, so
		// stored can still query it.
		ContentServer.stop();
		try {
			send(form, "Theft", "Bike taken from the rack", false);
		} finally {
			ContentServer.start();
		}
		// After the failed send, send is enabled again, the screen stays open and nothing is
		// stored.
		assertTrue(form.getGDActionBar().getItem(0).getItemView().isEnabled());
		assertFalse(form.isFinishing());
		assertEquals(null, stored("Bike taken from the rack"));
	}
}
