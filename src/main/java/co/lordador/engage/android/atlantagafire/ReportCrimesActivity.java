/*
 * Form for sending a crime tip. On submit, onClick checks the description, then the category, then
 * the password, and the first failure shows a dialog and stops. When all checks pass it shows a
 * loader, disables the button, builds a JSON body and POSTs it through an HttpTask whose reply
 * goes to ReportSubmitHandler. The follow-up button opens a web page instead. onCreate shows an
 * information dialog and seeds the date and time values used by the picker dialogs built in
 * onCreateDialog.
 */
package co.lordador.engage.android.atlantagafire;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.elvivan.icampus.android.shared.HttpTask;

import greendroid.graphics.drawable.ActionBarDrawable;
import greendroid.app.GDActivity;
import greendroid.widget.LoaderActionBarItem;

import java.util.Calendar;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCrimesActivity extends GDActivity implements View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {
	Button submitButton;
	/**
	 * Each validation failure replaces this with a new dialog, and each dialog gets its own OK
	 * listener built with this activity.
	 */
	AlertDialog alertDialog;
	
	private EditText crimeTipField;
	private EditText suspectInfoField;
	private EditText vehicleInfoField;
	private EditText passwordField;
	private Button followUpButton;
	private Spinner categorySpinner;
	
	
	
	/**
	 * Entry 0 is a placeholder label, and a submit is rejected while it is selected.
	 */
	private static final String[] categories = {
	    "TAP TO SELECT CATEGORY", "ARSON", "ASSAULT", "BURGLARY BUILDING", "BURGLARY HABITATION", "BURGLARY VEHICLE", "DRUGS", "FORGERY", "FUGITIVE", "HOMICIDE", "OTHER", "ROBBERY", "SEXUAL ASSAULT", "THEFT"
	};

	
	
	
	
	
	/**
	 * Seeded from Calendar in onCreate, so month is zero-based, with January as 0, which is what
	 * DatePickerDialog expects.
	 */
	int year;
	int month;
	int day;
	private int hour;
	private int minute;
	
	private DatePickerDialog.OnDateSetListener dateListener = new ReportDateSetListener(this);
	private TimePickerDialog.OnTimeSetListener timeListener = new ReportTimeSetListener(this);

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.report_crimes_button_submit) {

			//validate description
			if (crimeTipField.getText().length() < 3) {
			    
			    alertDialog = new AlertDialog.Builder(this).create();
			    alertDialog.setTitle("Oops");
			    alertDialog.setMessage("Please enter a description and try again.");
			    alertDialog.setButton("OK", new ReportCancelListener(this));
			    alertDialog.show();   
			
				return;
			}
			
			
			//validate category
			String category = categorySpinner.getItemAtPosition(categorySpinner.getSelectedItemPosition()).toString();
			// The selected label is compared as text with the placeholder, not by position.
			if(category.equals(categories[0]))
			{
				 alertDialog = new AlertDialog.Builder(this).create();
			    alertDialog.setTitle("Oops");
			    alertDialog.setMessage("Please select a category and try again.");
			    alertDialog.setButton("OK", new ReportResetListener(this));
			    alertDialog.show();  
				return;
			}
			
			// Only the length is checked here, and unlike the earlier checks this one uses an else
			// branch rather than return.
			if (passwordField.getText().length() < 6) {
				 alertDialog = new AlertDialog.Builder(this).create();
				    alertDialog.setTitle("Oops");
				    alertDialog.setMessage("Please choose a password that is at least six characters and try again.");
				    alertDialog.setButton("OK", new ReportRetryListener(this));
				    alertDialog.show();

			} else {
				//show loading bar
				addActionBarItem(h().newActionBarItem(LoaderActionBarItem.class).setDrawable(new ActionBarDrawable(this, R.drawable.ic_action_bar_info)), R.id.action_bar_loading);
				((LoaderActionBarItem)h().getItem(0)).setLoading(true);
				submitButton.setText("Submitting tip...");
				// Disabling the button keeps repeated taps from sending the tip again while the
				// request runs.
				submitButton.setEnabled(false);
				
				final ReportSubmitHandler submitHandler = new ReportSubmitHandler(this);

								
				
				// OffenseType is the category label text, and all three photo fields are sent as
				// empty strings.
				final JSONObject tipValue = new JSONObject();
				try {
					tipValue.put("TargetAgencyID", getString(R.string.kTipSubmitUniqueID));
					tipValue.put("Password", passwordField.getText().toString());
					tipValue.put("OffenseType", categorySpinner.getItemAtPosition(categorySpinner.getSelectedItemPosition()).toString());
					tipValue.put("PhotoName", "");
					tipValue.put("PhotoDescription", "");
					tipValue.put("CrimeDescription", crimeTipField.getText().toString());
					tipValue.put("SuspectDescription", suspectInfoField.getText().toString());
					tipValue.put("VehicleDescription", vehicleInfoField.getText().toString());
					tipValue.put("Photo", "");
				} catch (final JSONException e1) {
					e1.printStackTrace();
				}
				

				// If building the entity throws, the exception is swallowed, se stays null, and
				// post is still called with it.
				StringEntity se = null;
				try {
					se = new StringEntity(tipValue.toString(), "UTF-8");
					se.setContentType(new BasicHeader("Content-Type", "application/json"));
				} catch (Exception e) {}
				
				final HttpTask submitter = new HttpTask(submitHandler);
				submitter.post(getString(R.string.kTipsoftSubmitURL), se);
				
			}

			
		}
		
		// This is a separate if rather than an else, so both id checks run on every click.
		if (arg0.getId() == R.id.report_crimes_button_follow_up) {
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tipsubmit.com/twoway/CSaccess.aspx"));
			startActivity(myIntent);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.report_crimes);
	
		//Find some views
	    crimeTipField = (EditText) this.findViewById(R.id.report_crimes_crime_tip_field);
	    suspectInfoField = (EditText) this.findViewById(R.id.report_crimes_suspect_info_field);
	    vehicleInfoField = (EditText) this.findViewById(R.id.report_crimes_vehicle_info_field);
	    passwordField = (EditText) this.findViewById(R.id.report_crimes_password_field);
	    
	    //Report Crime Submit button
	    submitButton = (Button) this.findViewById(R.id.report_crimes_button_submit);
	    submitButton.setOnClickListener(this);
	    
	    followUpButton = (Button) this.findViewById(R.id.report_crimes_button_follow_up);
	    followUpButton.setOnClickListener(this);
	    
	    
	    // UI object for presentation of the alert dialog.
	    alertDialog = new AlertDialog.Builder(this).create();

	    // Markup for title 
	    alertDialog.setTitle("Important");
	    

	    // Markup for text 
	    alertDialog.setMessage("If this is an emergency, please close this app and dial 911 immediately. \nWhen you submit a tip, you will receive a \"code number\" for each tip.  Please save your code number, it will be needed along with your password to chat with the Sample Town Tip Line. \nEnter a password that will protect all of your tips.  Your password must be at least 6 characters long and contain number and letters. If you would like to attach a photo, press Follow Up.");

	    // Widget for presentation of the button. First parameter is text, second is callback.
	    alertDialog.setButton("OK", new ReportDismissListener(this));

	    alertDialog.show();
	    
	       
	    // The current date and time serve only as the pickers' starting values.
	    final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
	    
	    categorySpinner = (Spinner) findViewById(R.id.spinner);
	    categorySpinner.setOnItemSelectedListener(this);
	    
	    ArrayAdapter<String> aa = new ArrayAdapter<String>(this,
          android.R.layout.simple_spinner_item, categories);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(aa);
        
        // Starting on the placeholder forces the user to choose a category before a submit can
        // pass.
        categorySpinner.setSelection(0);
        
	}

	

	/**
	 * Id 1 builds the date picker and id 0 builds a 12-hour time picker; any other id returns
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new DatePickerDialog(this, dateListener, year, month, day);
		case 0:
			return new TimePickerDialog(this, timeListener, hour, minute, false);
		}
		return null;
	}
	
	//Hide the keyboard when this screen goes away
	@Override
	protected void onDestroy() {
		super.onDestroy();
		final InputMethodManager keyboard = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.hideSoftInputFromWindow(crimeTipField.getApplicationWindowToken(), 0);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		final InputMethodManager keyboard = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.hideSoftInputFromWindow(crimeTipField.getApplicationWindowToken(), 0);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}






	/**
	 * Nothing happens on selection, and onClick reads the spinner directly when the user submits.
	 */
	@Override
	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		
	}






	@Override
	public void onNothingSelected(AdapterView arg0) {
		
	}

	
	
}
