/*
 * On each page change, moves the activity's page indicator to the new page's dot, then scans every
 * page grid for a view tagged "Tip Chat".
 */
package co.lordador.engage.android.atlantagafire;

import android.util.Log;
import android.widget.GridView;

final class DashboardPageListener implements greendroid.widget.PagedView.OnPagedViewChangeListener {
    final DashboardAlternativeActivity activity;

    DashboardPageListener(DashboardAlternativeActivity a) {
        super();
        this.activity = a;
    }
    @Override
    public final void onPageChanged(int to) {
        activity.pageIndicator.setActiveDot(to);

        for (GridView g: activity.pageViews) {

            // A match is only logged; nothing else changes.
            if (g.findViewWithTag("Tip Chat") != null)
                Log.i("Dashboard", "Found it: ");
        }
    }

}
