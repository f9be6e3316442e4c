package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Writes this element's text into the report's latitude field.
 */
final class VideoUrlListener implements EndTextElementListener {
	final CrimeReportsXmlParser outer;
	private final CrimeReport video;

	VideoUrlListener(CrimeReportsXmlParser outer, CrimeReport video) {
		this.outer = outer;
		this.video = video;
	}

	public final void end(String body) {
		video.setLatitude(body);
	}
}
