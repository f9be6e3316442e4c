// Stand-in for GreenDroid's Item (obfuscated as greendroid.widget.a.b_2).
package greendroid.widget.a;

import android.content.Context;
import android.view.LayoutInflater;

import greendroid.widget.itemview.a_2;

/**
 * List item: makes its own row view; disabled items cannot be clicked.
 */
public abstract class b_2 {
	public boolean enabled = true;
	private Object tag;

	/** A new row view for this kind of item. */
	public abstract a_2 a(Context context);

	/** Inflates layout, whose root is an ItemView. */
	protected static a_2 a(Context context, int layout) {
		return (a_2) LayoutInflater.from(context).inflate(layout, null);
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}
}
