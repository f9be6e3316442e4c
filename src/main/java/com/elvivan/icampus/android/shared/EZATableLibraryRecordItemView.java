/*
 * Binds a library record into a list row with title, author, detail and a cover image.
 * prepareItemView looks up the four child views once; setObject needs them and, for each record,
 * writes every field, putting an empty string or no background where a value is absent so a reused
 * row never keeps the previous record's data.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EZATableLibraryRecordItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {

	private TextView titleView;
    private TextView detailView;
    private TextView authorView;
    private ImageView coverImageView;
	
    public EZATableLibraryRecordItemView(final Context context) {
        this(context, null);
    }

    public EZATableLibraryRecordItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void prepareItemView() {
        titleView = (TextView) findViewById(ViewIds.itemTitle);
        authorView = (TextView) findViewById(ViewIds.itemSubtitle);
        detailView = (TextView) findViewById(ViewIds.itemDetail);
        coverImageView = (ImageView) findViewById(ViewIds.itemImage);
    }
	
    @Override
    public final void setObject(final greendroid.widget.item.Item item) 
	{
        LibraryRecordItem currentItem = (LibraryRecordItem) item;
        
        // Title and author are not trimmed, so a value of only spaces is shown as is.
        if ((currentItem.text != null) && currentItem.text.length() > 0) {
            titleView.setText(currentItem.text);
        } else {
            titleView.setText("");            
        }
        
        if (currentItem.author != null && currentItem.author.length() > 0) {
            authorView.setText(currentItem.author);
        } else {
            authorView.setText("");
        }
        
        // Detail is trimmed before both the check and display, so whitespace-only detail counts as
        // empty and "  2nd ed. " shows as "2nd ed.".
        if (currentItem.detail != null && currentItem.detail.trim().length() > 0) {
            detailView.setText(currentItem.detail.trim());
        } else {
            detailView.setText("");
        }
        
        // coverResId is boxed. When it is null the background is cleared, so no previous item's
        // cover stays.
        if (currentItem.coverResId != null) {
        	coverImageView.setBackgroundResource(currentItem.coverResId);
        } else {
        	coverImageView.setBackgroundResource(0);
        }
    }
}
