package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * One-line text row; the tag holds what the row opens.
 */
public class ReportCategory extends greendroid.widget.a.g {
	public String text;

	public ReportCategory(String text) {
		super(text);
		this.text = text;
		enabled = true;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_report_category_item);
	}
}
