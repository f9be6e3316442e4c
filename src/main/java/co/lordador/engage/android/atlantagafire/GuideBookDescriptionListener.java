package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class GuideBookDescriptionListener implements EndTextElementListener {
	private final ReportTitle builder;
	final RssItemParser owner;

	GuideBookDescriptionListener(RssItemParser rssItemParser, ReportTitle builder) {
		owner = rssItemParser;
		this.builder = builder;
	}
	@Override
	public void end(String s) {
		builder.setDescription(s);
	}

}
