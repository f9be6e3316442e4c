package com.elvivan.icampus.android.shared;

/**
 * Video row in the news row's shape; a(Object) and a() set and get its tag.
 */
public class EZAListItem2 extends NewsItem {
	public EZAListItem2(String title, String date, String description, String thumbnailUrl) {
		super(title, date, description, thumbnailUrl);
	}

	/**
	 * Whatever a(Object) stores is what a() returns, since both use the item's tag.
	 */
	public void a(Object tag) {
		setTag(tag);
	}

	public Object a() {
		return getTag();
	}
}
