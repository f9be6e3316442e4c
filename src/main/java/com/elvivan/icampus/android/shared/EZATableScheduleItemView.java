/*
 * Binds a personal schedule entry into a list row with title, time, location, optional subtitle,
 * detail and status, and two remotely loaded images. Each instance builds one image processor in
 * its constructor that scales each loaded image to a square and masks it with either a corner
 * radius or an octagon bitmap, chosen at random; both image views share it. prepareItemView looks
 * up the views and attaches that processor, so it must run before setObject, which writes every
 * field for each entry.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import greendroid.widget.AsyncImageView;

/**
 *	View for personalized schedules
 */
public class EZATableScheduleItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {
    
    private TextView titleView;
    private TextView subtitleView;
    private TextView detailView;
    private TextView locationView;
    private TextView timeView;
    private TextView statusView;
    private AsyncImageView leftImageView;
    private AsyncImageView rightImageView;
    
    private greendroid.image.ImageProcessor imageProcessor;

    public EZATableScheduleItemView(final Context context) {
        this(context, null);
        // The two-argument constructor has already built a processor; this call builds another
        // that replaces it, so the mask comes from this second random draw.
        initImageProcessor(context);
    }

    public EZATableScheduleItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initImageProcessor(context);
    }
    
    private void initImageProcessor(final Context context) {
    	// Both values are read as whole pixel sizes from dimension resources.
    	final int imageSize = context.getResources().getDimensionPixelSize(DimenIds.scheduleImageSize);
		final int cornerRoundRadius = context.getResources().getDimensionPixelSize(DimenIds.scheduleCornerRadius);
		
		// Randomly picks either a rounded-corner mask or an octagonal bitmap mask
		if (Math.random() >= 0.5) {
			// This branch crops the image to fill the square, then masks it using the corner
			// radius.
			imageProcessor = new greendroid.image.ChainImageProcessor(
					new greendroid.image.ScaleImageProcessor(imageSize, imageSize, ImageView.ScaleType.CENTER_CROP),
					new greendroid.image.MaskImageProcessor(cornerRoundRadius));
		} else {
			// The octagon cuts each corner by the radius along both edges; with imageSize 48 and
			// radius 8 its vertices run (8,0), (40,0), (48,8), (48,40), (40,48), (8,48), (0,40),
			// (0,8).
			final float roundedCornerRadius = cornerRoundRadius;
			Path path = new Path();
			// Top line
			path.moveTo(roundedCornerRadius, 0);
			path.lineTo(imageSize-roundedCornerRadius, 0);
			// Top right corner
			path.lineTo(imageSize, roundedCornerRadius);
			// Right line
			path.lineTo(imageSize, imageSize-roundedCornerRadius);
			// Bottom right corner
			path.lineTo(imageSize-roundedCornerRadius, imageSize);
			// Bottom line
			path.lineTo(roundedCornerRadius, imageSize);
			// Bottom left corner
			path.lineTo(0, imageSize-roundedCornerRadius);
			// Left line
			path.lineTo(0, roundedCornerRadius);
			path.close();
			
			// A new ARGB_8888 bitmap starts fully transparent, so after the fill only the octagon
			// is opaque and the cut corners stay clear.
			Bitmap bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(Color.RED);
			canvas.drawPath(path, paint);
			
			// Here the image is stretched to the square with FIT_XY rather than cropped, then
			// masked with the octagon bitmap.
			imageProcessor = new greendroid.image.ChainImageProcessor(
					new greendroid.image.ScaleImageProcessor(imageSize, imageSize, ImageView.ScaleType.FIT_XY),
					new greendroid.image.MaskImageProcessor(bitmap));			
		}
    }

    @Override
    public final void prepareItemView() {
        titleView = (TextView) findViewById(ViewIds.rowTitle);
        // Time goes in the subtitle slot, subtitle in the detail slot and detail in the info slot.
        timeView = (TextView) findViewById(ViewIds.rowSubtitle);
        locationView = (TextView) findViewById(ViewIds.rowLocation);        
        subtitleView = (TextView) findViewById(ViewIds.rowDetail);
        detailView = (TextView) findViewById(ViewIds.rowInfo);
        statusView = (TextView) findViewById(ViewIds.rowStatus);
        leftImageView = (AsyncImageView) findViewById(ViewIds.rowImage);
        rightImageView = (AsyncImageView) findViewById(ViewIds.rowSecondImage);
        
        // Both image views get the same processor instance, built in the constructor before this
        // runs.
        leftImageView.setImageProcessor(imageProcessor);
        rightImageView.setImageProcessor(imageProcessor);
    }

    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
        ScheduleItem currentItem = (ScheduleItem) item;
        
        if ((currentItem.text != null) && currentItem.text.length() > 0) {
            titleView.setText(currentItem.text);
        } else {
            titleView.setText("");            
        }
        
        if (currentItem.time != null && currentItem.time.length() > 0) {
        	timeView.setText(currentItem.time);
        } else {
        	timeView.setText("");
        }
        
        if (currentItem.location != null && currentItem.location.length() > 0) {
            locationView.setText(currentItem.location);
        } else {
        	locationView.setText("");
        }
        
        // Subtitle, detail and status are GONE when absent so the row closes up around them, and
        // set VISIBLE again when present since rows are reused.
        if (currentItem.subtitle != null && currentItem.subtitle.length() > 0) {
        	subtitleView.setText(currentItem.subtitle);
        	subtitleView.setVisibility(TextView.VISIBLE);
        } else {
        	subtitleView.setText("");
        	subtitleView.setVisibility(TextView.GONE);
        }

        if (currentItem.detail != null && currentItem.detail.length() > 0) {
        	detailView.setText(currentItem.detail);
        	detailView.setVisibility(TextView.VISIBLE);
        } else {
        	detailView.setText("");
        	detailView.setVisibility(TextView.GONE);
        }
        
        if (currentItem.status != null && currentItem.status.length() > 0) {        	
        	statusView.setText(currentItem.status);
        	statusView.setVisibility(TextView.VISIBLE);
        } else {
        	statusView.setText("");
        	statusView.setVisibility(TextView.GONE);
        }
        
        // The image views keep their visibility either way; an empty URL is passed when there is
        // none.
        if (currentItem.leftImageUrl != null && currentItem.leftImageUrl.length() > 0) {
        	leftImageView.setUrl(currentItem.leftImageUrl);
        } else {
        	leftImageView.setUrl("");
        }

        if (currentItem.rightImageUrl != null && currentItem.rightImageUrl.length() > 0) {
        	rightImageView.setUrl(currentItem.rightImageUrl);
        } else {
        	rightImageView.setUrl("");
        }
     }    
}
