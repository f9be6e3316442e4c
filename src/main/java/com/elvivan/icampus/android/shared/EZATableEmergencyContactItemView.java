/*
 * Binds an emergency contact item into a list row. prepareItemView looks up the two child text
 * views once, and setObject, which needs those lookups done, fills them for each contact bound to
 * the row.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Displays both phone number & name
 *
 */
public class EZATableEmergencyContactItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {
    
    private TextView nameView;
    private TextView phoneView;

    public EZATableEmergencyContactItemView(final Context context) {
        this(context, null);
    }

    public EZATableEmergencyContactItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void prepareItemView() {
    	// The phone goes in the caption-detail view and the name in the caption-title view, the
    	// same child IDs the caption row view uses.
    	phoneView = (TextView) findViewById(ViewIds.captionDetail);
    	nameView = (TextView) findViewById(ViewIds.captionTitle);
    }

    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
        // Only EmergencyContactItem is accepted. The phone view shows text and the name view shows
        // name.
        EmergencyContactItem contactItem = (EmergencyContactItem) item;
        nameView.setText(contactItem.name);
        phoneView.setText(contactItem.text);
    }
}
