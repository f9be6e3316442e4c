/*
 * A list row that is itself a text view, showing a separator item's text.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EZATableSeparatorItemView extends TextView implements greendroid.widget.itemview.ItemView {    

    public EZATableSeparatorItemView(final Context context) {
        this(context, null);
    }

    public EZATableSeparatorItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Both shorter constructors chain here with null attributes and a zero default style.
     */
    public EZATableSeparatorItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Nothing to look up, since the row itself displays the text.
     */
    @Override
    public final void prepareItemView() {
    }

    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
    	// The item must be a SeparatorItem, and its text becomes the text.
    	setText(((greendroid.widget.item.SeparatorItem) item).text);
    }
}
