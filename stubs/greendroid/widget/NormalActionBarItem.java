// Stand-in for GreenDroid's NormalActionBarItem.
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

/**
 * Action bar button showing its drawable.
 */
public class NormalActionBarItem extends ActionBarItem {
	@Override
	View createItemView(Context context) {
		ImageButton button = new ImageButton(context);
		button.setImageDrawable(drawable);
		return button;
	}
}
