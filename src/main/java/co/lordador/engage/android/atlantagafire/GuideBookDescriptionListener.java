/*
 * Sends the text of the element it listens on, when that element ends, to setDescription of the
 * GuideBookEntry it was built with.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class GuideBookDescriptionListener implements EndTextElementListener {
	private final GuideBookEntry builder;
	final GuideBookParser owner;

	GuideBookDescriptionListener(GuideBookParser parser, GuideBookEntry builder) {
		owner = parser;
		this.builder = builder;
	}
	@Override
	public void end(String s) {
		builder.setDescription(s);
	}

}
