// Stand-in for GreenDroid's greendroid.widget.ItemAdapter (the callers' other name for h).
package greendroid.widget;

import android.content.Context;

import greendroid.widget.a.b_2;

import java.util.List;

/**
 * Item adapter; see h.
 */
public class ItemAdapter extends h {
	public ItemAdapter(Context context) {
		super(context);
	}

	public ItemAdapter(Context context, List items) {
		super(context, items);
	}

	public void add(b_2 item) {
		a(item);
	}
}
