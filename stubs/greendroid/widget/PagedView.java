// Stand-in for GreenDroid's greendroid.widget.PagedView.
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Shows one page of its adapter at a time; a horizontal swipe or fling turns to the next or
 * previous page.
 */
public class PagedView extends ViewGroup {
	private final int slop;
	private PagedAdapter adapter;
	private OnPagedViewChangeListener listener;
	private int page;
	private float downX;
	private float downY;

	public PagedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnPageChangeListener(OnPagedViewChangeListener listener) {
		this.listener = listener;
	}

	/** Sets the adapter and shows its first page. */
	public void setAdapter(PagedAdapter adapter) {
		this.adapter = adapter;
		page = 0;
		showPage();
	}

	/** Shows page, telling the listener when the page changes. */
	public void scrollToPage(int page) {
		if (adapter == null || page < 0 || page >= adapter.getCount() || page == this.page) {
			return;
		}
		this.page = page;
		showPage();
		if (listener != null) {
			listener.onPageChanged(page);
		}
	}

	/**
	 * Only the current page is kept as a child and swapped at once, where GreenDroid's PagedView
	 * slides between pages.
	 */
	private void showPage() {
		View old = getChildCount() > 0 ? getChildAt(0) : null;
		removeAllViews();
		if (adapter.getCount() > 0) {
			addView(adapter.getView(page, old, this));
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		}
		float dx = Math.abs(ev.getX() - downX);
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > slop && dx > Math.abs(ev.getY() - downY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dx = ev.getX() - downX;
		if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > slop) {
			scrollToPage(dx < 0 ? page + 1 : page - 1);
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getChildCount() > 0) {
			getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (getChildCount() > 0) {
			getChildAt(0).layout(0, 0, r - l, b - t);
		}
	}

	/**
	 * PagedView page change listener.
	 */
	public interface OnPagedViewChangeListener {
		void onPageChanged(int page);
	}
}
