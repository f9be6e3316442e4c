// Stand-in for GreenDroid's greendroid.widget.ActionBarHost.
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.lordador.engage.android.atlantagafire.R;

/**
 * Vertical layout of an ActionBar (id gd_action_bar) above the content (id gd_action_bar_content_view).
 */
public class ActionBarHost extends LinearLayout {
	private ActionBar bar;
	private ViewGroup content;

	public ActionBarHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bar = (ActionBar) findViewById(R.id.gd_action_bar);
		content = (ViewGroup) findViewById(R.id.gd_action_bar_content_view);
		if (bar == null || content == null) {
			throw new IllegalArgumentException("An ActionBarHost needs an ActionBar with id gd_action_bar and a ViewGroup with id gd_action_bar_content_view");
		}
	}

	/** The action bar. */
	public ActionBar getActionBar() {
		return bar;
	}

	/** The content view. */
	public ViewGroup getContentView() {
		return content;
	}
}
