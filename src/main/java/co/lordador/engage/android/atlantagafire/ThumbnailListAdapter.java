/*
 * Turns a list of CrimeReport objects into thumbnail rows. Each getView call builds a
 * ThumbnailItem from the report's category, neighborhood and icon resource. It reuses the recycled
 * view when one is passed in, and it tags the row with the report's date label.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import greendroid.widget.itemview.ThumbnailItemView;

import java.util.ArrayList;

public final class ThumbnailListAdapter
extends greendroid.widget.ItemAdapter {
    private final ArrayList items;
    private Context context;

    public ThumbnailListAdapter(Context context, ArrayList arrayList) {
        super(context);
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so any recycled view can serve any position.
        return 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CrimeReport item = (CrimeReport)this.items.get(position);
        // intValue unboxes the icon resource id, so a null id throws here.
        greendroid.widget.item.ThumbnailItem thumbnailListItem = new greendroid.widget.item.ThumbnailItem(item.getCategory(), item.getNeighborhood(), item.getIconResId().intValue());
        ThumbnailItemView thumbnailItemView = (ThumbnailItemView)view;
        if (thumbnailItemView == null) {
            thumbnailItemView = (ThumbnailItemView)thumbnailListItem.newView(context);
            thumbnailItemView.prepareItemView();
            // The selector background is set only when a view is created; recycled views keep the
            // one they already have.
            thumbnailItemView.setBackgroundResource(R.drawable.library_record_cell_selector);
        }
        thumbnailItemView.setObject(thumbnailListItem);
        thumbnailItemView.setTag(item.getDateLabel());
        return thumbnailItemView;
    }
}
