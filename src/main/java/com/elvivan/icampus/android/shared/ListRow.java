package com.elvivan.icampus.android.shared;

/**
 * Directory row: a contact's title above its phone number or URL; the tag holds the contact.
 */
public class ListRow extends EmergencyContactItem {
	/**
	 * The subtitle goes into text and the title into name.
	 */
	public ListRow(String subtitle, String title) {
		super(subtitle, title);
	}
}
