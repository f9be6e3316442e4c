package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a caption above its detail text (EZATableCaptionItemView).
 */
public class CaptionItem extends greendroid.widget.item.Item {
	/**
	 * Neither field is set here; both stay null until the caller assigns them.
	 */
	public String caption;
	public String text;

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_caption_item);
	}
}
