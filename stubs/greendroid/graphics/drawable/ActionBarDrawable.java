// Stand-in for GreenDroid's greendroid.graphics.drawable.ActionBarDrawable (the callers' other name for greendroid.a.a.a_2).
package greendroid.graphics.drawable;

import android.content.Context;

/**
 * Action bar item drawable; see greendroid.a.a.a_2.
 */
public class ActionBarDrawable extends greendroid.a.a.a_2 {
	public ActionBarDrawable(Context context, int drawableId) {
		super(context, drawableId);
	}
}
