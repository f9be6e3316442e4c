/*
 * Only dismisses the dialog that was clicked; nothing on the ReportCrimesActivity it keeps is
 * reset or read by this listener.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.DialogInterface;

final class ReportResetListener implements DialogInterface.OnClickListener {
	final ReportCrimesActivity reportActivity;

	ReportResetListener(final ReportCrimesActivity reportActivity) {
		this.reportActivity = reportActivity;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();

	}
}
