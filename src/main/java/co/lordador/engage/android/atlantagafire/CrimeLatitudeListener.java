/*
 * When its element ends, passes the element's text body to setDistrict on the CrimeReport given at
 * construction, filling one field of it.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class CrimeLatitudeListener implements EndTextElementListener {
	final CrimeReportsXmlParser outer;
	private final CrimeReport report;

	CrimeLatitudeListener(CrimeReportsXmlParser outer, CrimeReport report) {
		this.outer = outer;
		this.report = report;
	}

	public final void end(String body) {
		report.setDistrict(body);
	}
}
