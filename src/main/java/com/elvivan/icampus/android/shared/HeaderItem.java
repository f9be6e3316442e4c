package com.elvivan.icampus.android.shared;

/**
 * Header row of a section of video search results.
 */
public class HeaderItem extends greendroid.widget.item.SeparatorItem {
	/**
	 * The text is handed to the library separator item, which shows it.
	 */
	public HeaderItem(String text) {
		super(text);
	}
}
