/*
 * Binds a short event entry into a list row: title, time, location and a color bar tinted with the
 * event's color. setObject also stores the event's ID, color and name in fields so the getters can
 * report which event the row shows; they return null until the first bind. prepareItemView must
 * run before setObject.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EZATableMiniEventItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {

	private Context context;
    private TextView titleView;
    private TextView locationView;
	private TextView timeView;
	private LinearLayout colorBarView;

	private String eventId;
	private String colorHex;
	private String eventName;

    public EZATableMiniEventItemView(final Context context) {
        this(context, null);
    }

    public EZATableMiniEventItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
		this.context = context;
    }

    @Override
    public final void prepareItemView() {
        titleView = (TextView) findViewById(ViewIds.eventTitle);
		timeView = (TextView)findViewById(ViewIds.eventTime);
        locationView = (TextView) findViewById(ViewIds.eventLocation);
        colorBarView= (LinearLayout) findViewById(ViewIds.colorBar);
    }

    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
        MiniEventItem currentItem = (MiniEventItem) item;

		this.eventId = currentItem.eventId;
		this.colorHex = currentItem.colorHex;
		this.eventName = currentItem.text;

        titleView.setText(currentItem.text);
        // The time is prefixed with " - ", so "10:00" shows as " - 10:00".
        timeView.setText(" - " + currentItem.time);
        locationView.setText(currentItem.location);

		// colorHex must be a format Color.parseColor accepts; each bind fetches the layered
		// background again and tints its first layer.
		LayerDrawable layerDrawable = (LayerDrawable)context.getResources().getDrawable(DrawableIds.colorBarBackground);
		layerDrawable.getDrawable(0).setColorFilter(
							Color.parseColor(currentItem.colorHex), PorterDuff.Mode.SRC_ATOP);

		colorBarView.setBackgroundDrawable(layerDrawable);
	}

	public final String getEventId() {
		return this.eventId;
	}
	public final String getEventName() {
		return this.eventName;
	}
	public final String getColorHex() {
		return this.colorHex;
	}
	@Override
	public String toString() {
		// Returns the shown location text, which needs prepareItemView to have run.
		return this.locationView.getText().toString();
	}
}
