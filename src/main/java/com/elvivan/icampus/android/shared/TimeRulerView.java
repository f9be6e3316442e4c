package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The hours of a day down the left edge, one hour per hourHeight pixels, with a divider line
 * across the width at each hour.
 */
public class TimeRulerView extends View {
	private final int hourHeight;
	private final int rulerWidth;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TimeRulerView(Context context) {
		this(context, null);
	}

	public TimeRulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Sizes are dp scaled to pixels; for example, at density 2.0 an hour is 80 px and the
		// ruler is 100 px wide.
		hourHeight = (int) (40 * density);
		rulerWidth = (int) (50 * density);
		paint.setTextSize(12 * density);
	}

	/** Pixels per hour. */
	public int getHourHeight() {
		return hourHeight;
	}

	/** Width of the hour labels, where the blocks start. */
	public int getRulerWidth() {
		return rulerWidth;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is always 24 hours, whatever the parent offers; for example, 24 * 80 = 1920 px at
		// density 2.0.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), hourHeight * 24);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int hour = 0; hour < 24; hour++) {
			int y = hour * hourHeight;
			paint.setColor(Color.LTGRAY);
			canvas.drawLine(0, y, getWidth(), y, paint);
			paint.setColor(Color.DKGRAY);
			// Hour 0 shows as 12 AM, 12 as 12 PM, and 13 as 1 PM.
			String label = (hour % 12 == 0 ? 12 : hour % 12) + (hour < 12 ? " AM" : " PM");
			canvas.drawText(label, 4, y + paint.getTextSize(), paint);
		}
	}
}
