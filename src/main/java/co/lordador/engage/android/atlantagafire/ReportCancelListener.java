/*
 * Closes the dialog whose button was pressed and does nothing else; the stored
 * ReportCrimesActivity reference is not read in this class.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.DialogInterface;

final class ReportCancelListener implements DialogInterface.OnClickListener {
	final ReportCrimesActivity reportActivity;

	ReportCancelListener(final ReportCrimesActivity reportActivity) {
		this.reportActivity = reportActivity;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
