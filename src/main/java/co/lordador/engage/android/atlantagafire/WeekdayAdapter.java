/*
 * Supplies seven bold weekday labels, Sun through Sat, for a grid; each is a TextView in the
 * #3D4B5A text color the month grid uses for ordinary days. getItem and getItemId return null and
 * 0, so the labels carry no data.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class WeekdayAdapter extends BaseAdapter {
	final EventsItemsMonthActivity activity;
	private Context context;
	  private final String[] dayNames = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

	public WeekdayAdapter(final EventsItemsMonthActivity activity, final Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return dayNames.length;
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		TextView label;
		// Styling happens only when a new label is created; a recycled convertView already has it,
		// so only its text is reset.
		if (convertView == null){
			label = new TextView(context);
			label.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		    label.setTypeface(null, Typeface.BOLD);
		    label.setShadowLayer(1, 0, 2, Color.parseColor("#FFFFFF"));
		    label.setTextColor(Color.parseColor("#3D4B5A"));
		}
		else {
			label = (TextView)convertView;
		}
		label.setText(dayNames[position]);
		return label;
	}

}
