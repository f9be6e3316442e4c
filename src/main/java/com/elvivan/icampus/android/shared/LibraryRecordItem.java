package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a library record: title, author, detail and cover (EZATableLibraryRecordItemView).
 */
public class LibraryRecordItem extends greendroid.widget.item.Item {
	public String text;
	public String author;
	public String detail;
	/**
	 * coverResId is boxed and starts null until assigned, like the string fields.
	 */
	public Integer coverResId;

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_library_record_item);
	}
}
