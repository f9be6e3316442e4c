/*
 * A list row model holding a body text and a header, drawn from the eza_headed_text_item layout.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a text under an optional header (EZATableHeadedTextItemView).
 */
public class HeadedTextItem extends greendroid.widget.item.Item {
	public String text;
	public String header;

	public HeadedTextItem(String text, String header) {
		// The text comes first and the header second; subclasses such as DetailItem pass their
		// arguments in this order.
		this.text = text;
		this.header = header;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_headed_text_item);
	}
}
