/*
 * A list row model for a news entry: title in text, plus date, summary and image URL. It is drawn
 * from the eza_news_item layout, and NewsEntryItem and EZAListItem2 reuse it.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a news entry: title, date, summary and image (EZATableNewsItemView).
 */
public class NewsItem extends greendroid.widget.item.Item {
	public String text;
	public String date;
	public String summary;
	/**
	 * Holds a URL string; this class does not load the image.
	 */
	public String imageUrl;

	public NewsItem(String title, String date, String summary, String imageUrl) {
		this.text = title;
		this.date = date;
		this.summary = summary;
		this.imageUrl = imageUrl;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_news_item);
	}
}
