// Stand-in for GreenDroid's PagedAdapter.
package greendroid.widget;

import android.widget.BaseAdapter;

/**
 * Adapter of the pages of a PagedView.
 */
public abstract class PagedAdapter extends BaseAdapter {
}
