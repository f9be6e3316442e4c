// Stand-in for GreenDroid's PagedAdapter (obfuscated as greendroid.widget.m).
package greendroid.widget;

import android.widget.BaseAdapter;

/**
 * Adapter of the pages of a PagedView.
 */
public abstract class m extends BaseAdapter {
}
