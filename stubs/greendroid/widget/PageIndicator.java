// Stand-in for GreenDroid's greendroid.widget.PageIndicator.
package greendroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, the active one dark.
 */
public class PageIndicator extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private int count;
	private int active;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * getResources().getDisplayMetrics().density;
	}

	/** Sets the number of dots. */
	public void setDotCount(int count) {
		this.count = count;
		requestLayout();
		invalidate();
	}

	/** Sets the active dot. */
	public void setActiveDot(int active) {
		this.active = active;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize((int) (count * 4 * radius), widthMeasureSpec),
				resolveSize((int) (4 * radius), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float x = (getWidth() - count * 4 * radius) / 2 + 2 * radius;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == active ? Color.DKGRAY : Color.LTGRAY);
			canvas.drawCircle(x + i * 4 * radius, getHeight() / 2f, radius, paint);
		}
	}
}
