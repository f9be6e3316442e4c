package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EZATableSeparatorItemView extends TextView implements greendroid.widget.itemview.a_2 {    

    public EZATableSeparatorItemView(final Context context) {
        this(context, null);
    }

    public EZATableSeparatorItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public EZATableSeparatorItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Nothing to bind, because the view is itself the TextView.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void a(final greendroid.widget.a.b_2 item) {
    	// The item must be a g, and its j becomes the text.
    	setText(((greendroid.widget.a.g) item).j);
    }
}
