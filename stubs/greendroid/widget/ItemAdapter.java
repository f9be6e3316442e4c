// Stand-in for GreenDroid's ItemAdapter.
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of items: each row is the item's own view, one view type per item class.
 */
public class ItemAdapter extends BaseAdapter {
	private final Context context;
	private final List items;
	private final ArrayList types = new ArrayList();

	public ItemAdapter(Context context) {
		this(context, new ArrayList());
	}

	public ItemAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/** Adds item. */
	public void add(Item item) {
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
		return ((Item) getItem(position)).enabled;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = (Item) getItem(position);
		ItemView view = (ItemView) convertView;
		if (view == null) {
			view = item.newView(context);
			view.prepareItemView();
		}
		view.setObject(item);
		return (View) view;
	}
}
