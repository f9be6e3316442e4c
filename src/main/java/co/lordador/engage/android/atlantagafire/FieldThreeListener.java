package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class FieldThreeListener implements EndTextElementListener {
	private final ReportTitle builder;
	final RssItemParser owner;

	FieldThreeListener(RssItemParser rssItemParser, ReportTitle builder) {
		owner = rssItemParser;
		this.builder = builder;
	}
	
	/**
	 * Passes the element text to the builder's height setter.
	 */
	public void end(String s) {
		builder.setHeight(s);
    }
}
