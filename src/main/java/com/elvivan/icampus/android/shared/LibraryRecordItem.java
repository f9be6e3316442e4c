package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a library record: title, author, detail and cover (EZATableLibraryRecordItemView).
 */
public class LibraryRecordItem extends greendroid.widget.a.b_2 {
	public String j;
	public String author;
	public String detail;
	public Integer coverResId;

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_library_record_item);
	}
}
