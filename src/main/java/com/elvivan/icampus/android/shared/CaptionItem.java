package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a caption above its detail text (EZATableCaptionItemView).
 */
public class CaptionItem extends greendroid.widget.a.b_2 {
	public String caption;
	public String j;

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_caption_item);
	}
}
