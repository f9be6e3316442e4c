// Stand-in for GreenDroid's greendroid.app.GDActivity.
package greendroid.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarHost;
import greendroid.widget.b_2;
import greendroid.widget.c;
import greendroid.widget.d;
import greendroid.widget.e;
import greendroid.widget.k;

/**
 * Activity whose content holds an ActionBarHost (id gd_action_bar_host); without content of its
 * own it gets the gd_content_* layout of its type.
 */
public class GDActivity extends Activity {
	private final c type;
	private ActionBarHost host;
	private final b_2 listener = new b_2() {
		@Override
		public void a(int position) {
			if (position == -1) {
				goHome(GDActivity.this, type);
			} else {
				GDActivity.this.a(h().a(position), position);
			}
		}
	};

	public GDActivity() {
		this(c.Normal);
	}

	public GDActivity(c type) {
		this.type = type;
	}

	public GDApplication getGDApplication() {
		return (GDApplication) getApplication();
	}

	/** The action bar. */
	public ActionBar h() {
		ensureLayout();
		return host.a();
	}

	/** Adds item to the action bar; its g() then returns itemId. */
	public void b(d item, int itemId) {
		h().a(item, itemId);
	}

	/** Adds a stock item: Search, whose g() is R.id.action_bar_searchview. */
	public void a(e type) {
		b(h().a(k.class).a(getDrawable(R.drawable.gd_action_bar_search)), R.id.action_bar_searchview);
	}

	/** Action bar item click; true if handled. */
	public boolean a(d item, int position) {
		return false;
	}

	/** Puts the photos grid layout (photos_grid, loading_layout) in the action bar content. */
	public void i() {
		ensureLayout();
		getLayoutInflater().inflate(R.layout.gd_content_photos, host.b());
	}

	@Override
	public void setTitle(CharSequence title) {
		h().a(title);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		host = bindHost(this, listener);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		ensureLayout();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		ensureLayout();
		super.onRestoreInstanceState(savedInstanceState);
	}

	private void ensureLayout() {
		if (host == null) {
			setContentView(type == c.Dashboard ? R.layout.gd_content_dashboard
					: type == c.Empty ? R.layout.gd_content_empty : R.layout.gd_content_normal);
		}
	}

	/**
	 * Finds the ActionBarHost of activity's content and sets its listener, its title (the
	 * GD_ACTION_BAR_TITLE extra, else the activity's label) and its visibility (the
	 * GD_ACTION_BAR_VISIBILITY extra).
	 */
	static ActionBarHost bindHost(Activity activity, b_2 listener) {
		ActionBarHost host = (ActionBarHost) activity.findViewById(R.id.gd_action_bar_host);
		if (host == null) {
			throw new RuntimeException("Your content must have an ActionBarHost whose id attribute is R.id.gd_action_bar_host");
		}
		ActionBar bar = host.a();
		bar.a(listener);
		Intent intent = activity.getIntent();
		String title = intent.getStringExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE");
		if (title != null) {
			bar.a(title);
		} else {
			try {
				int label = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).labelRes;
				if (label != 0) {
					bar.a(activity.getText(label));
				}
			} catch (PackageManager.NameNotFoundException ignored) {
			}
		}
		bar.setVisibility(intent.getIntExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_VISIBILITY", View.VISIBLE));
		return host;
	}

	/**
	 * The home button: Normal starts the home activity with CLEAR_TOP unless it is the current
	 * one, Dashboard starts the application intent, Empty does nothing.
	 */
	static void goHome(Activity activity, c type) {
		GDApplication app = (GDApplication) activity.getApplication();
		if (type == c.Normal) {
			Class<?> home = app.a();
			if (home != null && !home.equals(activity.getClass())) {
				activity.startActivity(new Intent(activity, home).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		} else if (type == c.Dashboard && app.b() != null) {
			activity.startActivity(app.b());
		}
	}
}
