/*
 * Edit form for the reporter's first name, last name, email and phone, kept in the private
 * "MPDConnectPreferences" file. onCreate binds the fields, adds one save item to the action bar
 * and loads the saved values. Saving writes all four fields back and closes the screen, and the
 * reset button blanks the four keys and reloads the fields. The keyboard is hidden on pause and on
 * destroy; the focus and selection callbacks do nothing.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import greendroid.app.GDActivity;
import greendroid.graphics.drawable.ActionBarDrawable;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;

public class MPDConnectReportsContactInfoActivity extends GDActivity implements View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {
	/**
	 * Assigned in onCreate after the views are bound; populateFields and both write paths read it.
	 */
	private SharedPreferences preferences;
	private EditText firstNameField, lastNameField, phoneField, emailField;
	private Button resetButton;

	@Override
	public final boolean onHandleActionBarItemClick(ActionBarItem detail, int position) {
    	SharedPreferences.Editor editor;
		switch (position) {
        	case 0:
        		editor = this.preferences.edit();
        		editor.putString("MPDDefaultFirstName", this.firstNameField.getText().toString());
        		editor.putString("MPDDefaultLastName", this.lastNameField.getText().toString());
        		editor.putString("MPDDefaultEmailAddress", this.emailField.getText().toString());
        		editor.putString("MPDDefaultPhoneNumber", this.phoneField.getText().toString());
        		// apply updates the in-memory values at once and writes to disk in the background,
        		// so the next reader already sees them.
        		editor.apply();
        		setResult(RESULT_OK, new Intent());
        		finish();
            break;
        	default:
        		setResult(RESULT_OK, new Intent());
        		finish();
        	break;
        }
		return true;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor;
		if(v.getId() == R.id.mpd_connect_reset_info) {
			editor = this.preferences.edit();
    		editor.putString("MPDDefaultFirstName", "");
    		editor.putString("MPDDefaultLastName", "");
    		editor.putString("MPDDefaultEmailAddress", "");
    		editor.putString("MPDDefaultPhoneNumber", "");
    		editor.apply();
    		// Reloading after reset shows the blank values just applied.
    		this.populateFields();
		}
	}
	
	/**
	 * Keys never saved read as "", so a first visit shows empty fields.
	 */
	private void populateFields() {
		this.firstNameField.setText(this.preferences.getString("MPDDefaultFirstName", ""));
		this.lastNameField.setText(this.preferences.getString("MPDDefaultLastName", ""));
		this.emailField.setText(this.preferences.getString("MPDDefaultEmailAddress", ""));
		this.phoneField.setText(this.preferences.getString("MPDDefaultPhoneNumber", ""));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mpd_connect_reports_contact_info);
		
		this.firstNameField = (EditText)findViewById(R.id.mpd_connect_first_name);
		this.lastNameField = (EditText)findViewById(R.id.mpd_connect_last_name);
		this.emailField= (EditText)findViewById(R.id.mpd_connect_email_address);
		this.phoneField = (EditText)findViewById(R.id.mpd_connect_phone_number);
		this.resetButton = (Button)findViewById(R.id.mpd_connect_reset_info);
		this.resetButton.setOnClickListener(this);
		
		h().setType(ActionBar.Type.Empty);
		
		// The 20 is the item's id; clicks are dispatched by position in
		// onHandleActionBarItemClick.
		addActionBarItem(h().newActionBarItem(greendroid.widget.NormalActionBarItem.class).setDrawable(new ActionBarDrawable(this, R.drawable.mpd_tips_android_save)), 20);
		
		h().setTitle("Edit Personal Info");
		this.setTitle("Edit Personal Info");
		
		// Opened before populateFields, which needs it to fill the fields.
		this.preferences = getSharedPreferences("MPDConnectPreferences", Context.MODE_PRIVATE);
		this.populateFields();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		// The field's window token tells the input method which window's keyboard to hide.
		imm.hideSoftInputFromWindow(firstNameField.getApplicationWindowToken(),0);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(firstNameField.getApplicationWindowToken(),0);
	}
}
