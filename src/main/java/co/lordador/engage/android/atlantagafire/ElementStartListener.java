/*
 * Clears the CrimeReport it shares with CrimeReportsXmlParser each time its element starts, so
 * values from the previous element do not carry into the next one.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

final class ElementStartListener implements StartElementListener {
	final CrimeReportsXmlParser outer;

	private final CrimeReport crimeReport;

	ElementStartListener(final CrimeReportsXmlParser outer,
			final CrimeReport crimeReport) {
		this.outer = outer;
		this.crimeReport = crimeReport;
	}

	public final void start(final Attributes attributes) {
		this.crimeReport.clear();
	}
}
