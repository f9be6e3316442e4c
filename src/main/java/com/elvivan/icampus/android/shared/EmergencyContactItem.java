package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a contact's name above its phone number or address (EZATableEmergencyContactItemView).
 */
public class EmergencyContactItem extends greendroid.widget.a.b_2 {
	public String j;
	public String name;

	public EmergencyContactItem(String phone, String name) {
		this.j = phone;
		this.name = name;
	}

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_emergency_contact_item);
	}
}
