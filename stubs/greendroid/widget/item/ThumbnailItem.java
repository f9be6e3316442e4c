// Stand-in for GreenDroid's ThumbnailItem.
package greendroid.widget.item;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a thumbnail, a text and a subtitle.
 */
public class ThumbnailItem extends Item {
	public String text;
	public String subtitle;
	public int drawableId;

	public ThumbnailItem(String text, String subtitle, int drawableId) {
		this.text = text;
		this.subtitle = subtitle;
		this.drawableId = drawableId;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.gd_thumbnail_item);
	}
}
