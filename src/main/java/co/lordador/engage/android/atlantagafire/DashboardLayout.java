/*
 * Measures every visible child, then forces all of them to the size of the largest, so the
 * dashboard cells are uniform. It then lays them out in a grid with at least three columns,
 * spacing the columns evenly. onMeasure records the largest child size in two fields, and onLayout
 * reads them back, so layout depends on a measure pass having run first.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
* Layout that arranges its children in rows with an equal number of children.
*/
public class DashboardLayout extends ViewGroup {

	private static final int MAX_VERTICAL_PADDING = 60;
	/**
	 * Largest measured child size from the last onMeasure; onLayout uses both values for spacing
	 * and column choice.
	 */
	private int maxChildWidth = 0;
	private int maxChildHeight = 0;

	public DashboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public DashboardLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
      maxChildWidth = 0;
      maxChildHeight = 0;

      // Children are measured against the available width in both directions.
      int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
      int availableHeight = availableWidth;
      final int childWidthMeasureSpec =
              MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST);
      final int childHeightMeasureSpec =
              MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST);

      final int count = getChildCount();
      for (int i = 0; i < count; i++) {
          final View child = getChildAt(i);
          if (child.getVisibility() == GONE) continue;
          // The first pass is AT_MOST, so each child reports its natural size, capped at the
          // available width in both directions.
          child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
          maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
          maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
      }

  // Re-measure children using our exact child dimensions.
      final int exactChildWidthSpec = MeasureSpec.makeMeasureSpec(
              maxChildWidth, MeasureSpec.EXACTLY);
      final int exactChildHeightSpec = MeasureSpec.makeMeasureSpec(
              maxChildHeight, MeasureSpec.EXACTLY);
      for (int i = 0; i < count; i++) {
          final View child = getChildAt(i);
          if (child.getVisibility() != GONE) {
              // The second pass is EXACTLY at the maxima, so every visible child ends up with the
              // same width and height.
              child.measure(exactChildWidthSpec, exactChildHeightSpec);
          }
      }

      // resolveSize fits the largest child's size to the parent's spec, so the view reports one
      // cell's size, not the whole grid.
      setMeasuredDimension(resolveSize(maxChildWidth, widthMeasureSpec),
              resolveSize(maxChildHeight, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    final int width = r - l;
    final int height = b - t;

    // Count visible children.
    int count = getChildCount();
    int visibleCount = 0;
    for (int i = 0; i < count; i++) {
      if (getChildAt(i).getVisibility() != GONE) {
        ++visibleCount;
      }
    }
    // Returning early here also avoids dividing by a zero column count further down.
    if (visibleCount == 0) return;

    // Calculate the number of columns, rows, and cell size.
    // Add columns while the horizontal spacing gets closer to the vertical spacing of three rows.
    int bestFit = Integer.MAX_VALUE;
    int numColumns = 3;
	
	// The first pass always beats MAX_VALUE, so the loop reaches four columns and never ends below
	// three. Example: width 480, height 600, children 100x120. Vertical spacing is (600-360)/4=60.
	// Three columns give (480-300)/4=45, a fit of 15. Four columns give 16, a fit of 44. That is
	// worse, so the count steps back to three.
	while (true) {
        // max possible spacing gap
        int horizontalSpacing = (width - (numColumns) * maxChildWidth) / (numColumns + 1);
        int verticalSpacing = (height - (3) * maxChildHeight) / (3 + 1);
        int fit = Math.abs(horizontalSpacing - verticalSpacing);
        if ((3 * numColumns) != visibleCount) {
            fit *= 1;
        }
        if (fit < bestFit) {
            bestFit = fit;
            numColumns++;
        } else {
            numColumns--;
            break;
        }
    }

    int columns = numColumns;
    // Ceiling division. For example, 7 visible children in 3 columns make 1+6/3=3 rows.
    int rows = 1 + ((visibleCount - 1) / (columns));

    int xHorizontalPadding = (width - columns * maxChildWidth) / (columns + 1);
    xHorizontalPadding = Math.max(0, xHorizontalPadding);
    // With the example numbers, the padding is 45 and the cell width is (480-180)/3=100.
    int cellWidth = (width - (columns + 1) * xHorizontalPadding) / columns;

    // The vertical gap is always MAX_VERTICAL_PADDING. For example, 3 rows in a height of 600 give
    // cells (600-240)/3=120 tall.
    int cellHeight = (height - (rows + 1) * MAX_VERTICAL_PADDING) / rows;

    // Position visible children in a grid.
    int visibleIndex = 0;
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }

      int column = visibleIndex % columns;
      int row = visibleIndex / columns;
      // For example, visible index 4 lands at column 1, row 1, with left=100+90=190 and
      // top=120+120=240.
      int left = cellWidth * column + (column + 1) * xHorizontalPadding;
      int top = cellHeight * row + (row + 1) * MAX_VERTICAL_PADDING;
      int right = left + cellWidth;
      int bottom = top + cellHeight;

      // When the padding is clamped to zero, the last column is stretched to the right edge so the
      // integer-division remainder is covered.
      if (xHorizontalPadding == 0) {
        if (column == columns - 1) {
          right = width;
        }
      }
      child.layout(left, top, right, bottom);
      ++visibleIndex;
    }
  }
}
