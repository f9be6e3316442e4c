package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class GuideBookHeightListener implements EndTextElementListener {
	private final ReportTitle builder;
	final RssItemParser owner;

	GuideBookHeightListener(RssItemParser rssItemParser, ReportTitle builder) {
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
