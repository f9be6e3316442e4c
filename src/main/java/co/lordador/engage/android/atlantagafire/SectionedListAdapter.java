/*
 * Flattens an ordered set of titled sub-adapters into one list, placing a header row before each
 * section's rows. Every position lookup walks the sections in insertion order, subtracting each
 * section's size (one header plus its rows) until the position falls inside one. Headers come from
 * headerAdapter at the section's index and have view type 0, which also makes them disabled; rows
 * get their sub-adapter's types shifted past all earlier sections' types.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A list adapter for displaying sections, each under a header row. We inherit
 * onto the normal adapter and extend it with the <code>addSection</code>
 * method. The sections keep the order in which they were added.
 */
public final class SectionedListAdapter extends BaseAdapter {

	public final ArrayAdapter headerAdapter;

	public final LinkedHashMap sections = new LinkedHashMap();

	/**
	 * Creates the adapter without sections; headers use the
	 * directory_list_header layout.
	 */
	public SectionedListAdapter(final Context context) {
		this.headerAdapter = new ArrayAdapter<String>(context,
				R.layout.directory_list_header);
	}

	public final void addSection(final String section, final Adapter adapter) {
		this.headerAdapter.add(section);
		this.sections.put(section, adapter);
	}

	public final int getCount() {
		int total = 0;
		final Iterator iter = this.sections.values().iterator();
		while (iter.hasNext()) {
			final Adapter adapter = (Adapter) iter.next();
			total += 1 + adapter.getCount();
		}
		return total;
	}

	public final Object getItem(int position) {
		final Iterator iter = this.sections.keySet().iterator();
		while (iter.hasNext()) {
			final Object o = iter.next();
			final Adapter adapter = (Adapter) this.sections.get(o);
			final int size = 1 + adapter.getCount();
			if (position == 0) {
				return o;
			}
			if (position < size) {
				return adapter.getItem(position - 1);
			}
			position -= size;
		}
		return null;
	}

	public final long getItemId(final int position) {
		return position;
	}

	public final int getItemViewType(int position) {
		int type = 1;
		final Iterator iter = this.sections.keySet().iterator();
		while (iter.hasNext()) {
			final Object o = iter.next();
			final Adapter adapter = (Adapter) this.sections.get(o);
			final int size = 1 + adapter.getCount();
			if (position == 0) {
				return 0;
			}
			if (position < size) {
				// Example: with sections of 2 and 3 rows and one view type each, position 4 passes
				// the first section (size 3), becomes 1 with type 2, and returns 2 if that adapter
				// gives type 0.
				return type + adapter.getItemViewType(position - 1);
			}
			position -= size;
			type += adapter.getViewTypeCount();
		}
		// Reached only when the position lies beyond the last section.
		return -1;
	}

	public final View getView(int position, final View convertView,
			final ViewGroup parent) {
		final Iterator iter = this.sections.keySet().iterator();
		for (int i = 0; iter.hasNext(); i++) {
			final Object o = iter.next();
			final Adapter adapter = (Adapter) this.sections.get(o);
			final int size = 1 + adapter.getCount();
			if (position == 0) {
				// i counts sections, which matches the header's index because addSection appends
				// the header and the section together.
				return this.headerAdapter.getView(i, convertView, parent);
			}
			if (position < size) {
				return adapter.getView(position - 1, convertView, parent);
			}
			position -= size;
		}
		return null;
	}

	public final int getViewTypeCount() {
		// Starts at 1 to reserve type 0 for headers.
		int total = 1;
		final Iterator iter = this.sections.values().iterator();
		while (iter.hasNext()) {
			final Adapter adapter = (Adapter) iter.next();
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	public final boolean isEnabled(final int position) {
		// Headers are type 0 and so not clickable; out-of-range positions give -1 and count as
		// enabled.
		return this.getItemViewType(position) != 0;
	}

}
