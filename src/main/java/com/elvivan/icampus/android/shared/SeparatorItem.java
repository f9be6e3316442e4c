package com.elvivan.icampus.android.shared;

/**
 * Separator row.
 */
public class SeparatorItem extends greendroid.widget.a.g {
	public SeparatorItem(String text) {
		super(text);
	}
}
