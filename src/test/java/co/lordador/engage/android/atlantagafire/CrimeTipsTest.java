/*
 * Robolectric tests of the crime stoppers tip form, ReportCrimesActivity. submit fills every
 * field, taps submit, settles and returns the latest dialog's message. stored reads the tips that
 * the ContentServer /tips module has received. Tests compare against the number stored before the
 * form opens, so tips left by earlier tests do not disturb them.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.ContentServer;
import standin.TipsModule;

/** The crime stoppers tip form and its submission. */
@RunWith(RobolectricTestRunner.class)
public class CrimeTipsTest {
	/**
	 * open sets this field, and submit and assertDone read it.
	 */
	private ReportCrimesActivity form;

	private ReportCrimesActivity open() throws Exception {
		// The extra sets the action bar title the same way the home tile does.
		Intent tile = new Intent(RuntimeEnvironment.getApplication(), ReportCrimesActivity.class)
				.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Crime Stoppers");
		return form = Robolectric.buildActivity(ReportCrimesActivity.class, tile).setup().get();
	}

	/** Fills the form and taps submit; the message of the dialog that then shows. */
	private String submit(String tip, int category, String password) throws Exception {
		((EditText) form.findViewById(R.id.report_crimes_crime_tip_field)).setText(tip);
		((EditText) form.findViewById(R.id.report_crimes_suspect_info_field)).setText("Tall, red cap");
		((EditText) form.findViewById(R.id.report_crimes_vehicle_info_field)).setText("Blue pickup");
		((Spinner) form.findViewById(R.id.spinner)).setSelection(category);
		((EditText) form.findViewById(R.id.report_crimes_password_field)).setText(password);
		form.findViewById(R.id.report_crimes_button_submit).performClick();
		StartApp.settle();
		// String.valueOf turns a missing message into the text "null" instead of throwing.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private static List<JSONObject> stored() throws Exception {
		// Starting ContentServer returns the running server, whose /tips module holds the received
		// tips as JSON objects.
		return ((TipsModule) ContentServer.start().module("/tips")).tips;
	}

	/** The submit button is back and the loader item no longer spins. */
	private void assertDone() {
		Button button = (Button) form.findViewById(R.id.report_crimes_button_submit);
		assertTrue(button.isEnabled());
		assertEquals("Submit", button.getText().toString());
		assertEquals(View.GONE, ((ViewGroup) form.h().getItem(0).getItemView()).getChildAt(1).getVisibility());
	}

	@Test
	public void fullTipIsStoredAndThanked() throws Exception {
		int before = stored().size();
		open();
		// An empty tip is refused by the form's checks before anything is sent.
		assertTrue(submit("", 0, "").contains("Please enter a description"));
		// Spinner position 6 is expected to map to the offense type DRUGS. The non-ASCII text must
		// reach the server unchanged.
		String message = submit("Someone sells drugs behind the Café Łódź on 5th Street", 6, "secret12");
		JSONObject tip = stored().get(before);
		assertEquals("DRUGS", tip.getString("OffenseType"));
		assertEquals("CITYFIRE", tip.getString("TargetAgencyID"));
		assertEquals("Someone sells drugs behind the Café Łódź on 5th Street", tip.getString("CrimeDescription"));
		assertEquals("Blue pickup", tip.getString("VehicleDescription"));
		// The thank-you message must quote the TipID that the server stored.
		assertTrue(message, message.contains("Your tip ID is " + tip.getString("TipID") + "."));
		assertDone();
	}

	@Test
	public void checksRefuseShortTipNoCategoryAndShortPassword() throws Exception {
		int before = stored().size();
		open();
		assertTrue(submit("ab", 6, "secret12").contains("Please enter a description"));
		assertTrue(submit("abc", 0, "secret12").contains("Please select a category"));
		assertTrue(submit("abc", 6, "12345").contains("at least six characters"));
		// None of the three refused submissions reached the server.
		assertEquals(before, stored().size());
	}

	@Test
	public void unreachableServerGivesTheErrorDialog() throws Exception {
		// With the server stopped, the submission cannot connect, and finally restarts the server
		// for later tests.
		ContentServer.stop();
		try {
			open();
			assertTrue(submit("A car is broken into every night", 5, "secret12").contains("was not submitted"));
			// After a failure the form must also restore its submit button and stop its loader.
			assertDone();
		} finally {
			ContentServer.start();
		}
	}

	@Test
	public void followUpOpensTheTwoWayPage() throws Exception {
		open().findViewById(R.id.report_crimes_button_follow_up).performClick();
		Intent page = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://www.tipsubmit.com/twoway/CSaccess.aspx", page.getDataString());
	}
}
