package com.elvivan.icampus.android.shared;

/**
 * Detail row: a value under its label.
 */
public class DetailItem extends HeadedTextItem {
	/**
	 * The label becomes the header, shown above the value text.
	 */
	public DetailItem(String text, String label) {
		super(text, label);
	}
}
