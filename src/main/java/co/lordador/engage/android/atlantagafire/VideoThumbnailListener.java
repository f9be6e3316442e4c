package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Writes this element's text into the report's date text field.
 */
final class VideoThumbnailListener implements EndTextElementListener {
	final CrimeReportsXmlParser outer;
	private final CrimeReport video;

	VideoThumbnailListener(CrimeReportsXmlParser outer, CrimeReport video) {
		this.outer = outer;
		this.video = video;
	}

	public final void end(String body) {
		video.setDateText(body);
	}
}
