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
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

/**
 * Activity whose content holds an ActionBarHost (id gd_action_bar_host); without content of its
 * own it gets the gd_content_* layout of its type.
 */
public class GDActivity extends Activity {
	private final ActionBar.Type type;
	private ActionBarHost host;
	private final ActionBar.OnActionBarListener listener = new ActionBar.OnActionBarListener() {
		@Override
		public void onActionBarItemClicked(int position) {
			if (position == -1) {
				goHome(GDActivity.this, type);
			} else {
				GDActivity.this.onHandleActionBarItemClick(h().getItem(position), position);
			}
		}
	};

	public GDActivity() {
		this(ActionBar.Type.Normal);
	}

	public GDActivity(ActionBar.Type type) {
		this.type = type;
	}

	public GDApplication getGDApplication() {
		return (GDApplication) getApplication();
	}

	/** The action bar. */
	public ActionBar h() {
		ensureLayout();
		return host.getActionBar();
	}

	/** Adds item to the action bar; its getItemId() then returns itemId. */
	public void addActionBarItem(ActionBarItem item, int itemId) {
		h().addItem(item, itemId);
	}

	/** Adds a stock item: Search, whose getItemId() is R.id.action_bar_searchview. */
	public void addActionBarItem(ActionBarItem.Type type) {
		// The type is ignored and every item is Search; GreenDroid builds the item of the given
		// type.
		addActionBarItem(h().newActionBarItem(NormalActionBarItem.class).setDrawable(getDrawable(R.drawable.gd_action_bar_search)), R.id.action_bar_searchview);
	}

	/** Action bar item click; true if handled. */
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		return false;
	}

	/** Puts the photos grid layout (photos_grid, loading_layout) in the action bar content. */
	public void i() {
		ensureLayout();
		getLayoutInflater().inflate(R.layout.gd_content_photos, host.getContentView());
	}

	@Override
	public void setTitle(CharSequence title) {
		h().setTitle(title);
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
			setContentView(type == ActionBar.Type.Dashboard ? R.layout.gd_content_dashboard
					: type == ActionBar.Type.Empty ? R.layout.gd_content_empty : R.layout.gd_content_normal);
		}
	}

	/**
	 * Finds the ActionBarHost of activity's content and sets its listener, its title (the
	 * GD_ACTION_BAR_TITLE extra, else the activity's label) and its visibility (the
	 * GD_ACTION_BAR_VISIBILITY extra).
	 */
	static ActionBarHost bindHost(Activity activity, ActionBar.OnActionBarListener listener) {
		ActionBarHost host = (ActionBarHost) activity.findViewById(R.id.gd_action_bar_host);
		if (host == null) {
			throw new RuntimeException("Your content must have an ActionBarHost whose id attribute is R.id.gd_action_bar_host");
		}
		ActionBar bar = host.getActionBar();
		bar.setOnActionBarListener(listener);
		Intent intent = activity.getIntent();
		String title = intent.getStringExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE");
		if (title != null) {
			bar.setTitle(title);
		} else {
			try {
				int label = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).labelRes;
				if (label != 0) {
					bar.setTitle(activity.getText(label));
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
	static void goHome(Activity activity, ActionBar.Type type) {
		GDApplication app = (GDApplication) activity.getApplication();
		if (type == ActionBar.Type.Normal) {
			Class<?> home = app.getHomeActivityClass();
			if (home != null && !home.equals(activity.getClass())) {
				activity.startActivity(new Intent(activity, home).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		} else if (type == ActionBar.Type.Dashboard && app.getMainApplicationIntent() != null) {
			activity.startActivity(app.getMainApplicationIntent());
		}
	}
}
