/*
 * A list row model with a title, subtitle, message and icon, drawn from the eza_notification_item
 * layout; NotificationEntryItem extends it.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a notification: title, subtitle, message and icon (EZATableNotificationItemView).
 */
public class NotificationItem extends greendroid.widget.item.Item {
	public String text;
	public String subtitle;
	public String message;
	/**
	 * A drawable resource id, not a bitmap; NotificationEntryItem passes it through unchanged.
	 */
	public int iconResId;

	public NotificationItem(String title, String subtitle, String message, int iconResId) {
		this.text = title;
		this.subtitle = subtitle;
		this.message = message;
		this.iconResId = iconResId;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_notification_item);
	}
}
