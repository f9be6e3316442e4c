/*
 * When its element ends, appends report.copy() to the caller's list; adding the report itself
 * would put the same object in the list on every call.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.ArrayList;

final class CrimeItemEndListener implements EndElementListener {
	final CrimeReportsXmlParser outer;
	private final ArrayList list;
	private final CrimeReport report;

	CrimeItemEndListener(CrimeReportsXmlParser outer, ArrayList list,
			CrimeReport report) {
		this.outer = outer;
		this.list = list;
		this.report = report;
	}

	public final void end() {
		list.add(report.copy());
	}
}
