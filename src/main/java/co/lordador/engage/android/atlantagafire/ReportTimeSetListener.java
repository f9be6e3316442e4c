package co.lordador.engage.android.atlantagafire;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Called via callback when the TimePicker dialog box is closed.
 */
final class ReportTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final ReportCrimesActivity reportActivity;

	ReportTimeSetListener(final ReportCrimesActivity reportActivity) {
		this.reportActivity = reportActivity;
	}

	/**
	 * Setting a time has no effect on the report.
	 */
	public final void onTimeSet(final TimePicker view, final int hourOfDay,
			final int minute) {
		// The selected time is not stored.
	}
}
