// Stand-in for GreenDroid's Item.
package greendroid.widget.item;

import android.content.Context;
import android.view.LayoutInflater;

import greendroid.widget.itemview.ItemView;

/**
 * List item: makes its own row view; disabled items cannot be clicked.
 */
public abstract class Item {
	public boolean enabled = true;
	private Object tag;

	/** A new row view for this kind of item. */
	public abstract ItemView newView(Context context);

	/** Inflates layout, whose root is an ItemView. */
	protected static ItemView createCellFromXml(Context context, int layout) {
		return (ItemView) LayoutInflater.from(context).inflate(layout, null);
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}
}
