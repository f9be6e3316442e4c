package co.lordador.engage.android.atlantagafire;

import android.content.DialogInterface;

/**
 * Called via callback when we need to dismiss our alerts/dialogs.
 */
final class ReportDismissListener implements DialogInterface.OnClickListener {
	final ReportCrimesActivity reportActivity;

	ReportDismissListener(final ReportCrimesActivity reportActivity) {
		this.reportActivity = reportActivity;
	}

	/**
	 * Only closes the dialog; the activity is not touched.
	 */
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

}
