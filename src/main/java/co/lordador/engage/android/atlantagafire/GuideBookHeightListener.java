/*
 * Sends the text of the element it listens on, when that element ends, to setHeight of the
 * GuideBookEntry it was built with.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class GuideBookHeightListener implements EndTextElementListener {
	private final GuideBookEntry builder;
	final GuideBookParser owner;

	GuideBookHeightListener(GuideBookParser parser, GuideBookEntry builder) {
		owner = parser;
		this.builder = builder;
	}
	
	public void end(String s) {
		builder.setHeight(s);
    }
}
