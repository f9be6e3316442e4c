package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class GuideBookTitleListener implements EndTextElementListener {
	private final ReportTitle builder;
	final RssItemParser owner;
	
	GuideBookTitleListener(RssItemParser rssItemParser, ReportTitle builder) {
		owner = rssItemParser;
		this.builder = builder;
	}

	/**
	 * Passes each item's title text into the shared builder.
	 */
	public void end(String s) {
		builder.setTitle(s);
    }
}
