package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a contact's name above its phone number or address (EZATableEmergencyContactItemView).
 */
public class EmergencyContactItem extends greendroid.widget.item.Item {
	public String text;
	public String name;

	/**
	 * The first argument goes into text, shown under the name; callers pass a phone number or an
	 * address there.
	 */
	public EmergencyContactItem(String phone, String name) {
		this.text = phone;
		this.name = name;
	}

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_emergency_contact_item);
	}
}
