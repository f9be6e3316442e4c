/*
 * A list row model with eight public text fields, filled after construction, drawn from the
 * eza_schedule_item layout.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a schedule entry with two images (EZATableScheduleItemView).
 */
public class ScheduleItem extends greendroid.widget.item.Item {
	public String text;
	public String time;
	public String location;
	public String subtitle;
	public String detail;
	public String status;
	/**
	 * The two images are held as URL strings; the row view sizes them by DimenIds.
	 */
	public String leftImageUrl;
	public String rightImageUrl;

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_schedule_item);
	}
}
