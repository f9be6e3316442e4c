// Stand-in for GreenDroid's NormalActionBarItem (obfuscated as greendroid.widget.k).
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

/**
 * Action bar button showing its drawable.
 */
public class k extends d {
	@Override
	View a(Context context) {
		ImageButton button = new ImageButton(context);
		button.setImageDrawable(drawable);
		return button;
	}
}
