package com.elvivan.icampus.android.shared;

/**
 * News row; the tag holds the entry or the activity that shows it.
 */
public class NewsEntryItem extends NewsItem {
	/**
	 * timeAgo fills the parent's date field and is shown as given.
	 */
	public NewsEntryItem(String title, String timeAgo, String description, String imageUrl) {
		super(title, timeAgo, description, imageUrl);
	}
}
