// Stand-in for GreenDroid's SeparatorItem.
package greendroid.widget.item;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Disabled text row separating sections.
 */
public class SeparatorItem extends Item {
	public String text;

	public SeparatorItem(String text) {
		this.text = text;
		enabled = false;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.gd_separator_item);
	}
}
