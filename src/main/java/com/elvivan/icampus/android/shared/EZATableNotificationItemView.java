/*
 * Binds a notification into a list row with title, message, optional subtitle and optional icon.
 * prepareItemView looks up the views once; setObject then writes each field for every item,
 * clearing absent text and hiding the subtitle or icon view when there is nothing to show.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EZATableNotificationItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {

	private TextView titleView;
    private TextView messageView;
    private TextView subtitleView;
    private ImageView iconView;
	
    public EZATableNotificationItemView(final Context context) {
        this(context, null);
    }

    public EZATableNotificationItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void prepareItemView() {
        titleView = (TextView) findViewById(ViewIds.itemTitle);
        // The subtitle fills the detail slot and the message the subtitle slot.
        subtitleView = (TextView) findViewById(ViewIds.itemDetail);
        messageView = (TextView) findViewById(ViewIds.itemSubtitle);
        iconView = (ImageView) findViewById(ViewIds.itemImage);
    }
	
    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
        NotificationItem currentItem = (NotificationItem) item;
        
        if ((currentItem.text != null) && currentItem.text.length() > 0) {
            titleView.setText(currentItem.text);
        } else {
            titleView.setText("");            
        }
        
        // An empty subtitle is GONE so it takes no room; VISIBLE restores it on a reused row.
        if (currentItem.subtitle != null && currentItem.subtitle.length() > 0) {
            subtitleView.setText(currentItem.subtitle);
            subtitleView.setVisibility(TextView.VISIBLE);
        } else {
        	subtitleView.setText("");
        	subtitleView.setVisibility(TextView.GONE);
        }

        if (currentItem.message != null && currentItem.message.length() > 0) {
        	messageView.setText(currentItem.message);
        } else {
        	messageView.setText("");
        }
        
        // Only a positive resource ID shows an icon; zero or less hides the view without clearing
        // its old drawable. An unknown ID makes getDrawable throw Resources.NotFoundException.
        if (currentItem.iconResId > 0) {
        	Drawable iconDrawable = getResources().getDrawable(currentItem.iconResId);
        	iconView.setImageDrawable(iconDrawable);
        	iconView.setVisibility(ImageView.VISIBLE);
        } else {
        	iconView.setVisibility(ImageView.GONE);
        }
    }
}
