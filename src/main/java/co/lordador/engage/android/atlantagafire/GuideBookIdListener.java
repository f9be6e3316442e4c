package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class GuideBookIdListener implements EndTextElementListener {
	private final ReportTitle builder;
	final RssItemParser owner;

	GuideBookIdListener(RssItemParser rssItemParser, ReportTitle builder) {
		owner = rssItemParser;
		this.builder = builder;
	}

	/**
	 * Passes each item's id text into the shared builder.
	 */
	public void end(String s) {
		builder.setId(s);
	}
}
