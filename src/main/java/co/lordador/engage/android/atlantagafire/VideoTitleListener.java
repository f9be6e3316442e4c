package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Writes this element's text into the report's title field.
 */
final class VideoTitleListener implements EndTextElementListener {
	final CrimeReportsXmlParser outer;
	private final CrimeReport video;

	VideoTitleListener(CrimeReportsXmlParser outer, CrimeReport video) {
		this.outer = outer;
		this.video = video;
	}

	public final void end(String body) {
		video.setTitle(body);
	}
}
