/*
 * A one-line text row built on greendroid's separator item but drawn with its own layout. What it
 * opens is kept in the tag.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * One-line text row; the tag holds what the row opens.
 */
public class ReportCategory extends greendroid.widget.item.SeparatorItem {
	public String text;

	public ReportCategory(String text) {
		super(text);
		this.text = text;
		// Set after super(text), so the row counts as enabled whatever the separator base chose.
		enabled = true;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_report_category_item);
	}
}
