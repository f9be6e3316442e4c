package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of an event category with its colour bar (EZATableEventCategoryItemView).
 */
public class EventCategoryItem extends greendroid.widget.a.b_2 {
	public String j;
	public String colorHex;

	public EventCategoryItem(String title, String colorHex) {
		this.j = title;
		this.colorHex = colorHex;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_event_category_item);
	}
}
