/*
 * Reacts to messages posted after a tip submission by restoring the submit button and action bar
 * loader, then showing the result on the activity's shared alertDialog. Message code 1 reports
 * failure; code 2 carries the server's response string, from which the TipID is read for the
 * thank-you text. Any other code is ignored, leaving the button disabled and the loader running if
 * they were.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import greendroid.widget.LoaderActionBarItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Called with any request resulting from the report's submit process. Handles
 * success and failure messages.
 */
final class ReportSubmitHandler extends Handler {
	final ReportCrimesActivity reportActivity;

	ReportSubmitHandler(final ReportCrimesActivity reportActivity) {
		this.reportActivity = reportActivity;
	}

	/**
	 * Handle response data.
	 */
	@Override
	public final void handleMessage(final Message message) {

		switch (message.what) {

		case 1:
			// Error
			reportActivity.submitButton.setText("Submit");
			reportActivity.submitButton.setEnabled(true);
			((LoaderActionBarItem) reportActivity.h().getItem(0)).setLoading(false);
			reportActivity.alertDialog.setTitle("Error");
			reportActivity.alertDialog
					.setMessage("Your tip was not submitted. Please check your connection and try again.");
			// The same alertDialog serves both outcomes, so its title, message and OK listener are
			// set again each time.
			reportActivity.alertDialog.setButton("OK",
					new TipErrorDialogListener(this));
			reportActivity.alertDialog.show();
			break;

		case 2:
			// String will be returned
			final String response = (String) message.obj;
			Log.v("Succeeded", response);
			reportActivity.submitButton.setText("Submit");
			reportActivity.submitButton.setEnabled(true);
			((LoaderActionBarItem) reportActivity.h().getItem(0)).setLoading(false);
			reportActivity.alertDialog.setTitle("Thank you");
			// Stays empty if the response is not JSON or has no TipID, so the success text then
			// shows nothing between "is" and the period.
			String tipID = "";
			try {
				final JSONObject jsonObject = new JSONObject(response);
				tipID = jsonObject.getString("TipID");
			} catch (final JSONException e) {
				e.printStackTrace();
			}
			reportActivity.alertDialog
					.setMessage("Your tip was successfully submitted! Your tip ID is "
							+ tipID
							+ ". "
							+ "Please use the link at the bottom of the screen to follow-up using your tip ID and password.");
			reportActivity.alertDialog.setButton("OK",
					new TipSuccessDialogListener(this));
			reportActivity.alertDialog.show();

			break;

		default:
			break;
		}
	}
}
