/*
 * Feeds a paged view one GridView per dashboard page, taking pages from the activity's pageViews
 * list and each page's grid adapter from pageAdapters at the same index, so both lists must match
 * in length and order.
 */
package co.lordador.engage.android.atlantagafire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

final class DashboardGridAdapter extends greendroid.widget.PagedAdapter {
    final DashboardAlternativeActivity activity;

    public DashboardGridAdapter(DashboardAlternativeActivity a) {
        super();
        activity = a;
    }
    @Override
    public final int getCount() {
        return activity.pageViews.size();
    }
    @Override
    public final Object getItem(int pos) {
        return activity.pageViews.get(pos);
    }
    @Override
    public final long getItemId(int pos) {
        return pos;
    }
    @Override
    public final View getView(int pos, View view, ViewGroup viewgroup) {
        DashboardAdapter da = (DashboardAdapter) activity.pageAdapters.get(pos);
        // A recycled view is reused and only its adapter is swapped; the item layout's root must
        // be a GridView for the cast to hold.
        if (view == null)
            view = activity.getLayoutInflater().inflate(R.layout.dashboard_grid_view_item, viewgroup, false);
        ((GridView) view).setAdapter(da);
        return view;
    }
}
