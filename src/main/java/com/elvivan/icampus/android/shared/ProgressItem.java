package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a title and a status, with a spinner while in progress (EZATableProgressItemView).
 */
public class ProgressItem extends greendroid.widget.item.Item {
	/**
	 * False by default, so the row has no spinner until a caller sets it.
	 */
	public boolean inProgress;
	public String text;
	public String status;

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_progress_item);
	}
}
