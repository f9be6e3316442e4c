// Stand-in for GreenDroid's greendroid.app.GDTabActivity.
package greendroid.app;

import android.app.TabActivity;

import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarHost;
import greendroid.widget.ActionBarItem;

/**
 * TabActivity whose content holds both the TabHost and an ActionBarHost, set up as in GDActivity.
 */
public class GDTabActivity extends TabActivity {
	private ActionBarHost host;
	private final ActionBar.OnActionBarListener listener = new ActionBar.OnActionBarListener() {
		@Override
		public void onActionBarItemClicked(int position) {
			// Other items' clicks are dropped; GreenDroid passes them to
			// onHandleActionBarItemClick.
			if (position == -1) {
				GDActivity.goHome(GDTabActivity.this, ActionBar.Type.Normal);
			}
		}
	};

	/** The action bar. */
	public ActionBar d() {
		return host.getActionBar();
	}

	/** Adds item to the action bar. */
	public void addActionBarItem(ActionBarItem item) {
		d().addItem(item, 0);
	}

	@Override
	public void setTitle(CharSequence title) {
		d().setTitle(title);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		host = GDActivity.bindHost(this, listener);
	}
}
