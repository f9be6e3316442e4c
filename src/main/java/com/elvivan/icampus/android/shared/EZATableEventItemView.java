/*
 * Binds one EventItem to a row layout. prepareItemView looks up the four child views once, and
 * setObject fills them from the item's fields. setObject tints layer 0 of the colour-bar
 * layer-list with the item's colour and sets it as the bar's background. greendroid is expected to
 * call prepareItemView before setObject; otherwise the fields are still null.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row view of an EventItem: title, time, location and the event's colour bar.
 */
public class EZATableEventItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {

	private TextView titleView;
	private TextView timeView;
	private TextView locationView;
	private LinearLayout colorBarView;

	public EZATableEventItemView(final Context context) {
		this(context, null);
	}

	public EZATableEventItemView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void prepareItemView() {
		titleView = (TextView) findViewById(ViewIds.eventTitle);
		timeView = (TextView) findViewById(ViewIds.eventTime);
		locationView = (TextView) findViewById(ViewIds.eventLocation);
		colorBarView = (LinearLayout) findViewById(ViewIds.colorBar);
	}

	@Override
	public final void setObject(final greendroid.widget.item.Item item) {
		// Only EventItem rows may use this view; any other item type throws ClassCastException.
		EventItem currentItem = (EventItem) item;
		titleView.setText(currentItem.text);
		timeView.setText(currentItem.time);
		locationView.setText(currentItem.location);

		// A drawable is loaded from resources on each bind and then tinted for this row.
		LayerDrawable lyr = (LayerDrawable) getContext().getResources().getDrawable(DrawableIds.colorBarBackground);
		// SRC_ATOP paints the colour only where layer 0 is opaque, so the layer keeps its shape.
		// Color.parseColor throws IllegalArgumentException on a malformed colorHex.
		lyr.getDrawable(0).setColorFilter(Color.parseColor(currentItem.colorHex), PorterDuff.Mode.SRC_ATOP);
		colorBarView.setBackgroundDrawable(lyr);
	}
}
