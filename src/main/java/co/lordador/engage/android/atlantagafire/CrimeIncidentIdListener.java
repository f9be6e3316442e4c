/*
 * When its element ends, passes the element's text body to setCrimeCode on the CrimeReport given
 * at construction, filling one field of the report.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class CrimeIncidentIdListener implements EndTextElementListener {
	final CrimeReportsXmlParser outer;
	private final CrimeReport report;

	CrimeIncidentIdListener(CrimeReportsXmlParser outer, CrimeReport report) {
		this.outer = outer;
		this.report = report;
	}

	public final void end(String body) {
		report.setCrimeCode(body);
	}
}
