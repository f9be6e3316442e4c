/*
 * A list row model holding a category title and colour string, whose view comes from the
 * eza_event_category_item layout.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of an event category with its colour bar (EZATableEventCategoryItemView).
 */
public class EventCategoryItem extends greendroid.widget.item.Item {
	public String text;
	public String colorHex;

	/**
	 * The title is stored in text, the field the row views read for their main line.
	 */
	public EventCategoryItem(String title, String colorHex) {
		this.text = title;
		this.colorHex = colorHex;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_event_category_item);
	}
}
