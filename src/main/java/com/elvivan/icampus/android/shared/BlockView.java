package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;

/**
 * A timed event drawn as a block on the day's time ruler; BlocksLayout places it at left, top,
 * right and bottom.
 */
public class BlockView extends Button {
	/**
	 * After the constructor's swap, left and right hold the horizontal span and top and bottom the
	 * vertical one.
	 */
	public float left;
	public float top;
	public float right;
	public float bottom;
	private final String uid;
	private final String title;
	private final String color;

	/**
	 * TimelineLayout hands the horizontal span as (left, top) and the vertical span as (right,
	 * bottom), so the two middle bounds change places here.
	 */
	public BlockView(Context context, String uid, String title, long startMillis, long endMillis, String color,
			int column, float left, float top, float right, float bottom) {
		super(context);
		this.uid = uid;
		this.title = title;
		this.color = color;
		this.left = left;
		this.top = right;
		this.right = top;
		this.bottom = bottom;
		setText(title);
		setTextColor(Color.WHITE);
		setGravity(Gravity.TOP | Gravity.LEFT);
		// Color.parseColor throws IllegalArgumentException on an unknown colour string, so a bad
		// colour fails construction.
		setBackgroundColor(Color.parseColor(color));
	}

	public String getColor() {
		return color;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}
}
