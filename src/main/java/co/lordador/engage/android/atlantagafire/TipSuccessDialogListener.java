/*
 * Dismisses the thank-you dialog when OK is pressed; the handler it stores is left untouched and
 * nothing else happens.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.DialogInterface;

final class TipSuccessDialogListener implements
		DialogInterface.OnClickListener {
	final ReportSubmitHandler handler;

	TipSuccessDialogListener(final ReportSubmitHandler handler) {
		this.handler = handler;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
