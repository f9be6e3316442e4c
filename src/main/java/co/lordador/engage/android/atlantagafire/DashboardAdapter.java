/*
 * Supplies a list view with one square button per FeedItem in items, each labelled with the item's
 * title and topped with a drawable looked up by the item's thumbnail name. Every bound button is
 * also recorded in buttonsByTitle under that title. Clicks go to a DashboardClickListener that
 * holds the row position and reads the item back from items when clicked.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DashboardAdapter extends BaseAdapter {

	Context context;
	ArrayList items;
	/**
	 * Maps each title to the last button bound for it; the LinkedHashMap keeps first-insertion
	 * order, and rebinding the same title replaces the button without moving its key.
	 */
	public Map buttonsByTitle;

	public DashboardAdapter(Context context, ArrayList items) {
		super();

		this.context = context;
		this.items = items;
		buttonsByTitle = new LinkedHashMap();
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The position doubles as the id, so an id names the same item only while items is not
	 * reordered.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		Button rowView;
		int pixels;

		// Only fresh buttons get the 100dp square size and padding; a recycled convertView keeps
		// what it was given when first built.
		if (convertView == null) {
			
			// Size of a dashboard button: 100dp in pixels
			pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
			
			// Create new button for this item
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = (Button) inflater.inflate(R.layout.dashboard_item, null);
			rowView.setLayoutParams(new AbsListView.LayoutParams(pixels, pixels));
			rowView.setMaxHeight(pixels);
			rowView.setMaxWidth(pixels);
			rowView.setPadding(8, 10, 8, 0);
		} else {
			rowView = (Button) convertView;
		}

		// Label the button with the module title
		rowView.setText(((FeedItem) this.items.get(position)).getTitle());

		// Resolves the thumbnail string as a drawable resource name in this package; getIdentifier
		// returns 0 when no drawable has that name.
		int id = context.getResources().getIdentifier(((FeedItem) items.get(position)).getThumbnail(), "drawable", context.getPackageName());
		Drawable thumb = context.getResources().getDrawable(id);
		rowView.setCompoundDrawablesWithIntrinsicBounds(null, thumb, null, null);

		rowView.setTag(((FeedItem) this.items.get(position)).getTitle());
		rowView.setOnClickListener(new DashboardClickListener(this, position));

		this.buttonsByTitle.put(((FeedItem) this.items.get(position)).getTitle(), rowView);

		return rowView;
	}
}
