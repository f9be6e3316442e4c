// Stand-in for GreenDroid's greendroid.app.GDTabActivity.
package greendroid.app;

import android.app.TabActivity;

import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarHost;
import greendroid.widget.b_2;
import greendroid.widget.c;
import greendroid.widget.d;

/**
 * TabActivity whose content holds both the TabHost and an ActionBarHost, set up as in GDActivity.
 */
public class GDTabActivity extends TabActivity {
	private ActionBarHost host;
	private final b_2 listener = new b_2() {
		@Override
		public void a(int position) {
			if (position == -1) {
				GDActivity.goHome(GDTabActivity.this, c.Normal);
			}
		}
	};

	/** The action bar. */
	public ActionBar d() {
		return host.a();
	}

	/** Adds item to the action bar. */
	public void a(d item) {
		d().a(item, 0);
	}

	@Override
	public void setTitle(CharSequence title) {
		d().a(title);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		host = GDActivity.bindHost(this, listener);
	}
}
