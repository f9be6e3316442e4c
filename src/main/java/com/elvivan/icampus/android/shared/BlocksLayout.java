package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Custom layout of block views.  Basically
 * a few Android Views placed absolutely.
 */
public class BlocksLayout extends ViewGroup {
   	/**
   	 * View for a timeline of the day
   	 */  
	private TimeRulerView timeRulerView;
    
    public BlocksLayout(Context context) {
        this(context, null);
    }

    public BlocksLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlocksLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Looks the ruler up on every call and throws if no child has the timeRuler id.
     */
    private void bindTimeRulerView() {
		timeRulerView = (TimeRulerView) findViewById(ViewIds.timeRuler);
		if (timeRulerView == null) {
			throw new IllegalStateException("Must include a R.id.time_ruler view.");
		}
		timeRulerView.setDrawingCacheEnabled(true);
    }
    
    /**
     * Reset the layout in preparation for populating with blocks.
     */
	public final void resetLayout() {
		// Binds before removeAllViews so the ruler reference survives and can be re-added as child
		// 0.
		bindTimeRulerView();
		removeAllViews();
		addView(timeRulerView);
	}
    
    /**
     * Add a block to this layout.
     * 
     * resetLayout() must be called prior to adding blocks.
     * 
     * @param block
     */
	public final void addBlock(BlockView block) {
		block.setDrawingCacheEnabled(true);
		// Index 1 keeps the ruler at 0 and puts each new block ahead of older ones, so it draws
		// beneath them. Without a prior resetLayout there is no child 0 and this throws.
		addView(block, 1);
	}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	bindTimeRulerView();
		// The ruler fills the whole layout. Blocks use their own left, top, right and bottom,
		// truncated to int.
		timeRulerView.layout(0, 0, getWidth(), getHeight());

		// Place each visible block at its own bounds.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				if (child instanceof BlockView) {
					BlockView block = (BlockView)child;
					int childTop = (int) block.top;
					int childBottom = (int) block.bottom;
					child.layout(
							(int)block.left,
							childTop,
							(int)block.right,
							childBottom);
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		bindTimeRulerView();
		timeRulerView.measure(widthMeasureSpec, heightMeasureSpec);
		// Only the ruler is measured, so the layout's size comes from it alone.
		int w = timeRulerView.getMeasuredWidth();
		int h = timeRulerView.getMeasuredHeight();
		setMeasuredDimension(
				resolveSize(w, widthMeasureSpec),
				resolveSize(h, heightMeasureSpec));
	}
}
