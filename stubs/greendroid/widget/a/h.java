// Stand-in for GreenDroid's ThumbnailItem (obfuscated as greendroid.widget.a.h).
package greendroid.widget.a;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a thumbnail, a text and a subtitle.
 */
public class h extends b_2 {
	public String j;
	public String subtitle;
	public int drawableId;

	public h(String text, String subtitle, int drawableId) {
		this.j = text;
		this.subtitle = subtitle;
		this.drawableId = drawableId;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.gd_thumbnail_item);
	}
}
