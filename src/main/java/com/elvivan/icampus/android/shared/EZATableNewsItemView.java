/*
 * Binds a news item into a list row with title, date, summary and a remotely loaded image.
 * prepareItemView looks up the child views once; setObject then writes each field for every item,
 * using an empty string for an absent value so reused rows keep nothing from an earlier item.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import greendroid.widget.AsyncImageView;

public class EZATableNewsItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {

	private TextView titleView;
    private TextView dateView;
    private TextView summaryView;
    private AsyncImageView imageView;
	
    public EZATableNewsItemView(final Context context) {
        this(context, null);
    }

    public EZATableNewsItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void prepareItemView() {
        titleView = (TextView) findViewById(ViewIds.itemTitle);
        dateView = (TextView) findViewById(ViewIds.itemSubtitle);
        summaryView = (TextView) findViewById(ViewIds.itemDetail);
        imageView = (AsyncImageView) findViewById(ViewIds.itemImage);
    }
	
    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
        NewsItem currentItem = (NewsItem) item;
        
        if (currentItem.text != null && currentItem.text.length() > 0) {
            titleView.setText(currentItem.text);
        } else {
            titleView.setText("");            
        }
        
        if (currentItem.date != null && currentItem.date.length() > 0) {
            dateView.setText(currentItem.date);
        } else {
            dateView.setText("");
        }
        
        // The summary is trimmed before the check and display, so whitespace-only text counts as
        // empty.
        if (currentItem.summary != null && currentItem.summary.trim().length() > 0) {
        	summaryView.setText(currentItem.summary.trim());
        } else {
        	summaryView.setText("");
        }
        
        // A URL is used only if non-blank after trimming, though it is passed untrimmed; otherwise
        // the URL is reset and the image is GONE, collapsing its space in the row.
        if (currentItem.imageUrl != null && currentItem.imageUrl.trim().length() > 0) {
        	imageView.setUrl(currentItem.imageUrl);
        	imageView.setVisibility(TextView.VISIBLE);
        } else {
        	imageView.setUrl("");
        	imageView.setVisibility(TextView.GONE);
        }
    }
}
