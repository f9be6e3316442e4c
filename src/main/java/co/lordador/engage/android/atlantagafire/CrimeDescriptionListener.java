/*
 * When its element ends, passes the element's text body to setLocation on the CrimeReport given at
 * construction, filling one field of the report.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class CrimeDescriptionListener implements EndTextElementListener {
	final CrimeReportsXmlParser outer;
	private final CrimeReport report;

	CrimeDescriptionListener(CrimeReportsXmlParser outer, CrimeReport report) {
		this.outer = outer;
		this.report = report;
	}

	public final void end(String body) {
		report.setLocation(body);
	}
}
