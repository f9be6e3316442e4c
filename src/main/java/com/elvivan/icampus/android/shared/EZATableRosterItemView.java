/*
 * Binds a roster entry into a list row with name, role, email, phone and a remotely loaded photo.
 * prepareItemView looks up the five child views once; setObject then writes every field for each
 * entry, putting an empty string where a value is null or empty so a reused row keeps nothing from
 * an earlier entry.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import greendroid.widget.AsyncImageView;

public class EZATableRosterItemView extends LinearLayout implements greendroid.widget.itemview.ItemView {
	
	private TextView nameView;
    private TextView roleView;
    private TextView emailView;
    private TextView phoneView;
    private AsyncImageView photoView;
	
    public EZATableRosterItemView(final Context context) {
        this(context, null);
    }

    public EZATableRosterItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void prepareItemView() {
        nameView = (TextView) findViewById(ViewIds.rowTitle);
        // Role goes in the subtitle slot, email in the detail slot and phone in the info slot.
        roleView = (TextView) findViewById(ViewIds.rowSubtitle);
        emailView = (TextView) findViewById(ViewIds.rowDetail);
        phoneView = (TextView) findViewById(ViewIds.rowInfo);
        photoView = (AsyncImageView) findViewById(ViewIds.rowImage);
    }
	
    @Override
    public final void setObject(final greendroid.widget.item.Item item) {
    	RosterItem currentItem = (RosterItem) item;
        
        if (currentItem.text != null && currentItem.text.length() > 0) {
        	nameView.setText(currentItem.text);
        } else {
            nameView.setText("");            
        }
        
        if (currentItem.role != null && currentItem.role.length() > 0) {
        	roleView.setText(currentItem.role);
        } else {
            roleView.setText("");
        }

        if (currentItem.email != null && currentItem.email.length() > 0) {
        	emailView.setText(currentItem.email);
        } else {
        	emailView.setText("");
        }

        if (currentItem.phone != null && currentItem.phone.length() > 0) {
        	phoneView.setText(currentItem.phone);
        } else {
        	phoneView.setText("");
        }

        // Unlike the text fields, the photo view has no visibility change; an empty URL is passed
        // when there is no photo.
        if (currentItem.photoUrl != null && currentItem.photoUrl.length() > 0) {
        	photoView.setUrl(currentItem.photoUrl);
        } else {
        	photoView.setUrl("");
        }
    }
}
