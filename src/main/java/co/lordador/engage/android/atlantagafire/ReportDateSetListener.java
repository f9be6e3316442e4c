package co.lordador.engage.android.atlantagafire;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Called via callback when the DatePicker dialog box is closed so that the
 * selected date will be set.
 */
final class ReportDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ReportCrimesActivity reportActivity;

	ReportDateSetListener(final ReportCrimesActivity reportActivity) {
		this.reportActivity = reportActivity;
	}

	/**
	 * monthOfYear is zero-based, so January is 0; the activity keeps it unchanged.
	 */
	public final void onDateSet(final DatePicker view, final int year,
			final int monthOfYear, final int dayOfMonth) {
		reportActivity.year = year;
		reportActivity.month = monthOfYear;
		reportActivity.day = dayOfMonth;
	}
}
