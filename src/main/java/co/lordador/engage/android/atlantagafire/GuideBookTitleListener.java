/*
 * Sends the text of the element it listens on, when that element ends, to setTitle of the
 * GuideBookEntry it was built with.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class GuideBookTitleListener implements EndTextElementListener {
	private final GuideBookEntry builder;
	final GuideBookParser owner;
	
	GuideBookTitleListener(GuideBookParser parser, GuideBookEntry builder) {
		owner = parser;
		this.builder = builder;
	}

	public void end(String s) {
		builder.setTitle(s);
    }
}
