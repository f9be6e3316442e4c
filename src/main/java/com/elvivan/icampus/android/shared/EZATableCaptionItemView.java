/*
 * Binds a caption item into a list row, showing its caption as the title and its text as the
 * detail. prepareItemView must run first to look up the two child text views, since setObject
 * writes into them for each item.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Simple implementation for a table row view, showing a text caption
 *
 */
public class EZATableCaptionItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {

    private TextView titleView;
    private TextView detailView;
    
    public EZATableCaptionItemView(final Context context) {
        this(context, null);
    }

    public EZATableCaptionItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void prepareItemView() {
    	detailView = (TextView) findViewById(ViewIds.captionDetail);
        titleView = (TextView) findViewById(ViewIds.captionTitle);
    }

    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
        // Any other item type throws ClassCastException here.
        CaptionItem currentItem = (CaptionItem) item;
        titleView.setText(currentItem.caption);
        detailView.setText(currentItem.text);
    }
}
