// Stand-in for GreenDroid's ActionBarItem.
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Action bar item, made by ActionBar.newActionBarItem(Class) and shown once added to the bar.
 */
public abstract class ActionBarItem {
	int id;
	Drawable drawable;
	View view;

	/** The item id. */
	public int getItemId() {
		return id;
	}

	public ActionBarItem setDrawable(Drawable drawable) {
		this.drawable = drawable;
		return this;
	}

	/** The item view, once added. */
	public View getItemView() {
		return view;
	}

	/** Creates the item view. */
	abstract View createItemView(Context context);

	/**
	 * Stock action bar items.
	 */
	public enum Type {
		Search
	}
}
