package com.elvivan.icampus.android.shared;

/**
 * Notification row; the tag holds the activity that shows it.
 */
public class NotificationEntryItem extends NotificationItem {
	/**
	 * A second copy of the title; the parent keeps it in text.
	 */
	public String title;

	public NotificationEntryItem(String title, String timeAgo, String description, int drawableResId) {
		super(title, timeAgo, description, drawableResId);
		this.title = title;
	}
}
