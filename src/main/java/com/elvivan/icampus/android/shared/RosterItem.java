package com.elvivan.icampus.android.shared;

import android.content.Context;

import co.lordador.engage.android.atlantagafire.R;

import greendroid.widget.itemview.ItemView;

/**
 * Row of a person: name, role, email, phone and photo (EZATableRosterItemView).
 */
public class RosterItem extends greendroid.widget.item.Item {
	public String text;
	public String role;
	public String email;
	public String phone;
	/**
	 * photoUrl is a URL string, not a resource id; all fields start null until assigned.
	 */
	public String photoUrl;

	@Override
	public ItemView newView(Context context) {
		return createCellFromXml(context, R.layout.eza_roster_item);
	}
}
