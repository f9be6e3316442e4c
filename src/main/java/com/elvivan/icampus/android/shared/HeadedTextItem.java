package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a text under an optional header (EZATableHeadedTextItemView).
 */
public class HeadedTextItem extends greendroid.widget.a.b_2 {
	public String j;
	public String header;

	public HeadedTextItem(String text, String header) {
		this.j = text;
		this.header = header;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_headed_text_item);
	}
}
