/*
 * Collects R.id values of child views under names shared by the row views and the day layout. The
 * constants copy the generated ids, so a view is found only if its layout uses the matching
 * android:id.
 */
package com.elvivan.icampus.android.shared;

import co.lordador.engage.android.atlantagafire.R;

/**
 * Ids of the child views the EZATable row views and BlocksLayout look up.
 */
public final class ViewIds {
	/**
	 * The id BlocksLayout uses to find its TimeRulerView.
	 */
	public static final int timeRuler = R.id.time_ruler;
	public static final int captionTitle = R.id.caption_title;
	public static final int captionDetail = R.id.caption_detail;
	public static final int categoryTitle = R.id.category_title;
	/**
	 * EZATableEventItemView casts this view to LinearLayout and replaces its background, so the
	 * layouts must use a LinearLayout here.
	 */
	public static final int colorBar = R.id.color_bar;
	/**
	 * eventTitle, eventTime and eventLocation are cast to TextView by EZATableEventItemView.
	 */
	public static final int eventTitle = R.id.event_title;
	public static final int eventTime = R.id.event_time;
	public static final int eventLocation = R.id.event_location;
	public static final int headedTextHeader = R.id.headed_text_header;
	public static final int headedTextBody = R.id.headed_text_body;
	/**
	 * The item ids and the row ids are separate sets, so each layout must use the set its own view
	 * looks up.
	 */
	public static final int itemTitle = R.id.item_title;
	public static final int itemSubtitle = R.id.item_subtitle;
	public static final int itemDetail = R.id.item_detail;
	public static final int itemImage = R.id.item_image;
	public static final int progressBar = R.id.progress_bar;
	public static final int progressTitle = R.id.progress_title;
	public static final int progressStatus = R.id.progress_status;
	public static final int rowTitle = R.id.row_title;
	public static final int rowSubtitle = R.id.row_subtitle;
	public static final int rowDetail = R.id.row_detail;
	public static final int rowInfo = R.id.row_info;
	public static final int rowImage = R.id.row_image;
	public static final int rowLocation = R.id.row_location;
	public static final int rowStatus = R.id.row_status;
	/**
	 * rowImage and rowSecondImage are the two image slots a schedule row fills.
	 */
	public static final int rowSecondImage = R.id.row_second_image;
}
