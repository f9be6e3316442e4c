/*
 * Dismisses the clicked dialog without retrying anything; the ReportCrimesActivity it holds is
 * kept but not used in this class.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.DialogInterface;

final class ReportRetryListener implements DialogInterface.OnClickListener {
	final ReportCrimesActivity reportActivity;

	ReportRetryListener(final ReportCrimesActivity reportActivity) {
		this.reportActivity = reportActivity;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
