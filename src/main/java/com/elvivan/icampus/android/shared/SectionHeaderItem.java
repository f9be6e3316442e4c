package com.elvivan.icampus.android.shared;

/**
 * Header row of a section of news search results.
 */
public class SectionHeaderItem extends greendroid.widget.item.SeparatorItem {
	/**
	 * The text is shown as the section's heading by the separator row.
	 */
	public SectionHeaderItem(String text) {
		super(text);
	}
}
