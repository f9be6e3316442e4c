// Stand-in for GreenDroid's greendroid.graphics.drawable.ActionBarDrawable (obfuscated as greendroid.a.a.a_2).
package greendroid.a.a;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

/**
 * Action bar item drawable made from a drawable resource.
 */
public class a_2 extends DrawableWrapper {
	public a_2(Context context, int drawableId) {
		super(context.getDrawable(drawableId));
	}
}
