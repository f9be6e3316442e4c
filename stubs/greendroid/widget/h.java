// Stand-in for GreenDroid's ItemAdapter (obfuscated as greendroid.widget.h).
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import greendroid.widget.a.b_2;
import greendroid.widget.itemview.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of items: each row is the item's own view, one view type per item class.
 */
public class h extends BaseAdapter {
	private final Context context;
	private final List items;
	private final ArrayList types = new ArrayList();

	public h(Context context) {
		this(context, new ArrayList());
	}

	public h(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/** Adds item. */
	public void a(b_2 item) {
		items.add(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 10;
	}

	@Override
	public int getItemViewType(int position) {
		Class type = getItem(position).getClass();
		if (!types.contains(type)) {
			types.add(type);
		}
		return types.indexOf(type);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return ((b_2) getItem(position)).enabled;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		b_2 item = (b_2) getItem(position);
		a_2 view = (a_2) convertView;
		if (view == null) {
			view = item.a(context);
			view.a();
		}
		view.a(item);
		return (View) view;
	}
}
