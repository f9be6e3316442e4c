// Stand-in for GreenDroid's greendroid.graphics.drawable.ActionBarDrawable.
package greendroid.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

/**
 * Action bar item drawable made from a drawable resource.
 */
public class ActionBarDrawable extends DrawableWrapper {
	public ActionBarDrawable(Context context, int drawableId) {
		// Drawn as is; GreenDroid recolours it for the action bar's normal and pressed states.
		super(context.getDrawable(drawableId));
	}
}
