package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.a_2;

/**
 * Row of a person: name, role, email, phone and photo (EZATableRosterItemView).
 */
public class RosterItem extends greendroid.widget.a.b_2 {
	public String j;
	public String role;
	public String email;
	public String phone;
	public String photoUrl;

	@Override
	public a_2 a(Context context) {
		return a(context, R.layout.eza_roster_item);
	}
}
