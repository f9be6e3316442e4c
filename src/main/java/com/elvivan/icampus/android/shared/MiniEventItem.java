/*
 * A list row model for an event with an id, title, colour, time and location, drawn from the
 * eza_mini_event_item layout.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of an all-day event with its colour bar (EZATableMiniEventItemView).
 */
public class MiniEventItem extends greendroid.widget.item.Item {
	/**
	 * Kept with the row so a tap can find its event; the row's view does not need it.
	 */
	public String eventId;
	public String text;
	public String colorHex;
	public String time;
	public String location;

	public MiniEventItem(String eventId, String title, String colorHex, String time, String location) {
		// The argument order here is id, title, colour, time, location; the title goes into text.
		this.eventId = eventId;
		this.text = title;
		this.colorHex = colorHex;
		this.time = time;
		this.location = location;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_mini_event_item);
	}
}
