package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class FieldTwoListener implements EndTextElementListener {
	private final ReportTitle builder;
	final RssItemParser owner;

	FieldTwoListener(RssItemParser rssItemParser, ReportTitle builder) {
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
