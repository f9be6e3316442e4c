// Stand-in for GreenDroid's SeparatorItem (obfuscated as greendroid.widget.a.g).
package greendroid.widget.a;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Disabled text row separating sections.
 */
public class g extends b_2 {
	public String j;

	public g(String text) {
		j = text;
		enabled = false;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.gd_separator_item);
	}
}
