/*
 * Binds a progress item into a row: a progress bar shown while the item is in progress, a title
 * and an optional status line. prepareItemView looks up the three child views, and setObject needs
 * them to have been found.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class EZATableProgressItemView extends FrameLayout implements greendroid.widget.itemview.ItemView {
    
    private TextView titleView;
    private TextView statusView;
    private ProgressBar progressBar;

    public EZATableProgressItemView(final Context context) {
        this(context, null);
    }

    public EZATableProgressItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, passing null attributes and a zero default style.
     */
    public EZATableProgressItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void prepareItemView() {
    	progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
    	titleView = (TextView) findViewById(ViewIds.progressTitle);
    	statusView = (TextView) findViewById(ViewIds.progressStatus);
    }

    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
    	ProgressItem progressItem = (ProgressItem) item;
    	// INVISIBLE, not GONE, so the bar keeps its space in the layout when progress stops.
    	progressBar.setVisibility(progressItem.inProgress?ProgressBar.VISIBLE:ProgressBar.INVISIBLE);
    	titleView.setText(progressItem.text);
    	// An empty status clears the text, so a reused view keeps no earlier status.
    	if (!TextUtils.isEmpty(progressItem.status)) {
    		statusView.setText(progressItem.status);    	
    	} else {
    		statusView.setText("");
    	}
    }    
}
