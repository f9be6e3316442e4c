/*
 * Sends the text of the element it listens on, when that element ends, to setId of the
 * GuideBookEntry it was built with.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class GuideBookIdListener implements EndTextElementListener {
	private final GuideBookEntry builder;
	final GuideBookParser owner;

	GuideBookIdListener(GuideBookParser parser, GuideBookEntry builder) {
		owner = parser;
		this.builder = builder;
	}

	public void end(String s) {
		builder.setId(s);
	}
}
