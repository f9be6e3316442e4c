package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a schedule entry with two images (EZATableScheduleItemView).
 */
public class ScheduleItem extends greendroid.widget.a.b_2 {
	public String j;
	public String time;
	public String location;
	public String subtitle;
	public String detail;
	public String status;
	public String leftImageUrl;
	public String rightImageUrl;

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_schedule_item);
	}
}
