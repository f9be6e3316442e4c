// Stand-in for GreenDroid's LoaderActionBarItem.
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Action bar item showing its drawable, or a spinning ProgressBar while loading.
 */
public class LoaderActionBarItem extends ActionBarItem {
	private ImageView icon;
	private ProgressBar progress;

	@Override
	View createItemView(Context context) {
		FrameLayout frame = new FrameLayout(context);
		icon = new ImageView(context);
		icon.setImageDrawable(drawable);
		icon.setScaleType(ImageView.ScaleType.CENTER);
		progress = new ProgressBar(context);
		progress.setVisibility(View.GONE);
		frame.addView(icon, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		frame.addView(progress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return frame;
	}

	/** Shows the spinner in place of the drawable, or the drawable again. */
	public void setLoading(boolean loading) {
		icon.setVisibility(loading ? View.GONE : View.VISIBLE);
		progress.setVisibility(loading ? View.VISIBLE : View.GONE);
	}
}
