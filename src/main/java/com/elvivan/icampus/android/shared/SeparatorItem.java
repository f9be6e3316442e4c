/*
 * A plain separator row that keeps greendroid's behaviour under this package's name.
 */
package com.elvivan.icampus.android.shared;

/**
 * Separator row.
 */
public class SeparatorItem extends greendroid.widget.item.SeparatorItem {
	public SeparatorItem(String text) {
		super(text);
	}
}
