package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of an all-day event with its colour bar (EZATableMiniEventItemView).
 */
public class MiniEventItem extends greendroid.widget.a.b_2 {
	public String eventId;
	public String j;
	public String colorHex;
	public String time;
	public String location;

	public MiniEventItem(String eventId, String title, String colorHex, String time, String location) {
		this.eventId = eventId;
		this.j = title;
		this.colorHex = colorHex;
		this.time = time;
		this.location = location;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_mini_event_item);
	}
}
