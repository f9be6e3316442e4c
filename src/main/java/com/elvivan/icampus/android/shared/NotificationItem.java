package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a notification: title, subtitle, message and icon (EZATableNotificationItemView).
 */
public class NotificationItem extends greendroid.widget.a.b_2 {
	public String j;
	public String subtitle;
	public String message;
	public int iconResId;

	public NotificationItem(String title, String subtitle, String message, int iconResId) {
		this.j = title;
		this.subtitle = subtitle;
		this.message = message;
		this.iconResId = iconResId;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_notification_item);
	}
}
