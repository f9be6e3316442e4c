/*
 * A list row model for one event. The title is stored in text, and the colour, time and location
 * are shown by EZATableEventItemView. The event object itself is attached afterwards through
 * setEvent.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of an event: title, colour bar, time and location (EZATableEventItemView), holding the event
 * it shows.
 */
public class EventItem extends greendroid.widget.item.Item {
	public String text;
	/**
	 * EZATableEventItemView passes this to Color.parseColor, so it must be a colour string that
	 * method accepts.
	 */
	public String colorHex;
	public String time;
	public String location;
	/**
	 * Untyped and null until setEvent is called; callers cast it back to whatever they stored.
	 */
	private Object event;

	public EventItem(String title, String colorHex, String time, String location) {
		this.text = title;
		this.colorHex = colorHex;
		this.time = time;
		this.location = location;
	}

	public void setEvent(Object event) {
		this.event = event;
	}

	public Object getEvent() {
		return event;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_event_item);
	}
}
