package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Writes this element's text into the report's longitude field, whatever the class name suggests.
 */
final class VideoDescriptionListener implements EndTextElementListener {
	final CrimeReportsXmlParser outer;
	private final CrimeReport video;

	VideoDescriptionListener(CrimeReportsXmlParser outer, CrimeReport video) {
		this.outer = outer;
		this.video = video;
	}

	public final void end(String body) {
		video.setLongitude(body);
	}
}
