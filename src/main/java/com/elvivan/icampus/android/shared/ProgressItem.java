package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a title and a status, with a spinner while in progress (EZATableProgressItemView).
 */
public class ProgressItem extends greendroid.widget.a.b_2 {
	public boolean inProgress;
	public String j;
	public String status;

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_progress_item);
	}
}
