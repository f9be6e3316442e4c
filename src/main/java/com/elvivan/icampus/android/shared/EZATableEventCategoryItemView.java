/*
 * Binds an event category into a list row: the title shows the category text and a color bar gets
 * a background tinted with the category's color. prepareItemView must run before setObject.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EZATableEventCategoryItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {

	private Context context;
    private TextView titleView;
	private View colorBarView;

    public EZATableEventCategoryItemView(final Context context) {
        this(context, null);
    }

    public EZATableEventCategoryItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
		this.context = context;
    }

    @Override
    public final void prepareItemView() {
        titleView = (TextView) findViewById(ViewIds.categoryTitle);
        colorBarView= findViewById(ViewIds.colorBar);
    }

    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
        EventCategoryItem currentItem = (EventCategoryItem) item;
        titleView.setText(currentItem.text);

		// Each bind fetches the layered background again and tints its first layer with SRC_ATOP,
		// painting the color over that layer's opaque pixels.
		LayerDrawable layers = (LayerDrawable)context.getResources().getDrawable(DrawableIds.colorBarBackground);
		// colorHex must parse with Color.parseColor, as "#FF0000" does; a bad value throws
		// IllegalArgumentException.
		layers.getDrawable(0).setColorFilter(
							Color.parseColor(currentItem.colorHex), PorterDuff.Mode.SRC_ATOP);
		
		colorBarView.setBackgroundDrawable(layers);
	}
}
