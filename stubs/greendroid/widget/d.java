// Stand-in for GreenDroid's ActionBarItem (obfuscated as greendroid.widget.d).
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Action bar item, made by ActionBar.a(Class) and shown once added to the bar.
 */
public abstract class d {
	int id;
	Drawable drawable;
	View view;

	/** The item id. */
	public int g() {
		return id;
	}

	public d a(Drawable drawable) {
		this.drawable = drawable;
		return this;
	}

	/** The item view, once added. */
	public View a() {
		return view;
	}

	/** Creates the item view. */
	abstract View a(Context context);
}
