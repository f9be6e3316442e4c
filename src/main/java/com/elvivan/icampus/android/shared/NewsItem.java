package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a news entry: title, date, summary and image (EZATableNewsItemView).
 */
public class NewsItem extends greendroid.widget.a.b_2 {
	public String j;
	public String date;
	public String summary;
	public String imageUrl;

	public NewsItem(String title, String date, String summary, String imageUrl) {
		this.j = title;
		this.date = date;
		this.summary = summary;
		this.imageUrl = imageUrl;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_news_item);
	}
}
