package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Writes this element's text into the report's incident id field.
 */
final class VideoIdListener implements EndTextElementListener {
	final CrimeReportsXmlParser outer;
	private final CrimeReport video;

	VideoIdListener(CrimeReportsXmlParser outer, CrimeReport video) {
		this.outer = outer;
		this.video = video;
	}

	public final void end(String body) {
		video.setIncidentId(body);
	}
}
