/*
 * Routes action bar clicks for StationsMapsActivity: position -1 is treated as the home control
 * and handled by layout mode, while any other position is forwarded with its item to
 * handleActionBarItemClick.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;

import greendroid.app.GDApplication;
import greendroid.widget.ActionBar;

/**
 * Catches callbacks from the action bar.
 */
final class StationsMapsActionListener implements ActionBar.OnActionBarListener {
	final StationsMapsActivity activity;

	StationsMapsActionListener(final StationsMapsActivity activity) {
		this.activity = activity;
	}

	public final void onActionBarItemClicked(final int position) {
		if (position == -1) {
			final GDApplication app = this.activity.getGDApplication();
			switch (this.activity.layoutMode) {
			case Normal:
				final Class defaultHomeActivityClass = app.getHomeActivityClass();
				// Skips navigation when no home class is set or the map screen is itself home;
				// CLEAR_TOP then drops activities above an existing home instance.
				if (defaultHomeActivityClass != null
						&& !defaultHomeActivityClass.equals(this.activity.getClass())) {
					final Intent intent = new Intent(this.activity,
							defaultHomeActivityClass);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					this.activity.startActivity(intent);
				}
				break;
			case Dashboard:
				final Intent intent2 = app.getMainApplicationIntent();
				if (intent2 != null) {
					this.activity.startActivity(intent2);
				}
				break;
			// Empty layout mode ignores home clicks.
			case Empty:
				break;
			}
		} else {
			this.activity.handleActionBarItemClick(this.activity.getGDActionBar().getItem(position), position);
		}
	}

}
