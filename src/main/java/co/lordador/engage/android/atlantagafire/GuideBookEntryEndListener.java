/*
 * When the element it is registered on closes, adds the result of builder.copy() to the items list
 * passed in, making one addition for each closing element.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.ArrayList;

final class GuideBookEntryEndListener implements EndElementListener {
    private final ArrayList items;
	private final GuideBookEntry builder;
	final GuideBookParser owner;

	GuideBookEntryEndListener(GuideBookParser owner, ArrayList items, GuideBookEntry builder) {
        
		this.owner = owner;
		this.items = items;
		this.builder = builder;
    }

	@Override
	public void end() {
		items.add(builder.copy());
	}

}
