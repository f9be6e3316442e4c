/*
 * Builds a report from the form, posts it as JSON with OkHttp, and hands the answer to
 * SubmitResponseHandler. Three pieces of state meet in submitReport. The category, body and check
 * boxes come from the views, and the contact details come from the "MPDConnectPreferences" shared
 * preferences. lastLocation is read there, and mediaUrl is set in onActivityResult once a photo
 * has been picked through ImagePickerDialogListener and uploaded. setContentView in onCreate
 * triggers onContentChanged, which finds the action bar host, so the send item can only be added
 * after that call.
 */
package co.lordador.engage.android.atlantagafire;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import greendroid.graphics.drawable.ActionBarDrawable;
import greendroid.app.GDApplication;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarHost;
import greendroid.widget.NormalActionBarItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Request;

/**
 * Form for a new report: a category, its text, the anonymous and location choices, the contact
 * details kept by MPDConnectReportsContactInfoActivity and a photo; the send item posts it. It
 * hosts the greendroid ActionBarHost itself because it extends FragmentActivity for its map.
 */
public class MPDConnectReportsSubmitActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Bucket that receives the photo uploads; each key is the current time in milliseconds
	 * followed by ".jpg".
	 */
	private static final String S3_BUCKET = "mpd-connect-reports";
	GoogleMap googleMap;
	/**
	 * Read by submitReport; while it is null, the report carries no coordinates even if the
	 * location box is ticked.
	 */
	Location lastLocation;
	ActionBar.Type actionBarMode = ActionBar.Type.Normal;
	/**
	 * Null until setContentView triggers onContentChanged, so getGDActionBar cannot be used before
	 * then.
	 */
	private ActionBarHost actionBarHost;
	private Spinner categorySpinner;
	private EditText bodyField;
	private CheckBox anonymousBox, locationBox;
	private Button photoButton;
	/**
	 * An empty string means no photo; submitReport derives has_media from its length, so "" gives
	 * false.
	 */
	private String mediaUrl = "";

	public final GDApplication getGDApplication() {
		// The manifest's application must be a GDApplication, or this cast throws
		// ClassCastException.
		return (GDApplication) getApplication();
	}

	public final ActionBar getGDActionBar() {
		return this.actionBarHost.getActionBar();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// setContentView in onCreate calls this, so the host and its listener exist before
		// onCreate adds the send item; the layout must contain gd_action_bar_host.
		this.actionBarHost = (ActionBarHost) findViewById(R.id.gd_action_bar_host);
		this.actionBarHost.getActionBar().setOnActionBarListener(new ActionBarItemListener(this));
		// The title comes from the greendroid title extra; an intent without that extra gives a
		// null title.
		this.actionBarHost.getActionBar().setTitle(getIntent().getStringExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come first, because it runs onContentChanged, which getGDActionBar on the next
		// line depends on.
		setContentView(R.layout.mpd_connect_reports_submit);
		// The send item is item 0, which submitReport and EnableSubmitRunnable refer to.
		getGDActionBar().addItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class).setDrawable(new ActionBarDrawable(this, R.drawable.mpd_tips_android_send)), 0);

		this.categorySpinner = (Spinner) findViewById(R.id.mpd_connect_reports_category);
		// The spinner shows the category titles, and submitReport sends the selected title as
		// category_title.
		ArrayAdapter categories = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new ArrayList(new CategoryRegistry().getTitles()));
		categories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.categorySpinner.setAdapter(categories);
		this.bodyField = (EditText) findViewById(R.id.mpd_connect_reports_body);
		this.anonymousBox = (CheckBox) findViewById(R.id.mpd_connect_reports_anonymous);
		this.locationBox = (CheckBox) findViewById(R.id.mpd_connect_reports_location);
		this.photoButton = (Button) findViewById(R.id.mpd_connect_reports_photo);
		this.photoButton.setOnClickListener(this);
		findViewById(R.id.mpd_connect_reports_contact).setOnClickListener(this);

		// Location updates go to LocationChangeListener, which is given this activity.
		this.googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		this.googleMap.setMyLocationEnabled(true);
		this.googleMap.setOnMyLocationChangeListener(new LocationChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		// Only the photo button and the contact view are registered here, so any click other than
		// the photo button opens the contact screen.
		if (v == this.photoButton) {
			CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
			// The same items array goes to the listener, so the dialog and the listener share its
			// order.
			new AlertDialog.Builder(this).setTitle("Attach a Photo").setItems(items, new ImagePickerDialogListener(this, items)).show();
		} else {
			startActivity(new Intent(this, MPDConnectReportsContactInfoActivity.class));
		}
	}

	/**
	 * The send item: posts the report; SubmitResponseHandler stores the answer and closes the
	 * screen, or enables the send item again.
	 */
	final void submitReport(int position) {
		// Whitespace alone counts as empty: no request is sent and the send item stays enabled.
		if (this.bodyField.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Please describe what you are reporting.", Toast.LENGTH_LONG).show();
			return;
		}
		// Disabled before posting so a second tap cannot post the report twice while the request
		// is in flight.
		getGDActionBar().getItem(0).getItemView().setEnabled(false);
		SharedPreferences preferences = getSharedPreferences("MPDConnectPreferences", MODE_PRIVATE);
		boolean anonymous = this.anonymousBox.isChecked();
		// Both conditions are needed. For example, a ticked box with no fix yet gives gps_enabled
		// false and latitude and longitude of 0.
		boolean located = this.locationBox.isChecked() && this.lastLocation != null;
		JSONObject report = new JSONObject();
		try {
			// This is the title string from the adapter built in onCreate.
			report.put("category_title", this.categorySpinner.getSelectedItem());
			report.put("body", this.bodyField.getText().toString());
			report.put("is_anonymous", anonymous);
			// The contact details go only with a report that is not anonymous.
			report.put("firstname", anonymous ? "" : preferences.getString("MPDDefaultFirstName", ""));
			report.put("lastname", anonymous ? "" : preferences.getString("MPDDefaultLastName", ""));
			report.put("email", anonymous ? "" : preferences.getString("MPDDefaultEmailAddress", ""));
			report.put("phone_number", anonymous ? "" : preferences.getString("MPDDefaultPhoneNumber", ""));
			report.put("gps_enabled", located);
			report.put("latitude", located ? this.lastLocation.getLatitude() : 0);
			report.put("longitude", located ? this.lastLocation.getLongitude() : 0);
			report.put("has_media", this.mediaUrl.length() > 0);
			report.put("media_url", this.mediaUrl);
		} catch (JSONException e) {}

		RequestBody reqbody = RequestBody.create(report.toString(), MPDConnectReportsConversationActivity.JSON_MEDIA_TYPE);
		// enqueue returns at once; OkHttp calls SubmitResponseHandler on one of its own threads,
		// not the main thread.
		new OkHttpClient().newCall(new Request.Builder().url(getString(R.string.kMPDConnectAPISubmitReportURL)).post(reqbody).build()).enqueue(new SubmitResponseHandler(this));
	}

	/**
	 * Request 0 is the camera (its Bitmap in the "data" extra), 1 the library (a content Uri);
	 * the photo is uploaded and the report carries its address.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or library pick leaves mediaUrl and the button text unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		// The cache file name is fixed, so each new photo overwrites the one before it.
		File photo = new File(getCacheDir(), "report_photo.jpg");
		try {
			OutputStream out = new FileOutputStream(photo);
			// Request 0 is the camera, whose result is a Bitmap that is compressed here to JPEG at
			// quality 90.
			if (requestCode == 0) {
				((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else {
				// Request 1 is the library: the picked content is copied byte for byte, 8 KB at a
				// time.
				InputStream in = getContentResolver().openInputStream(data.getData());
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				in.close();
			}
			out.close();
		} catch (IOException e) {
			// On a read failure nothing is uploaded, and mediaUrl keeps any earlier value.
			Toast.makeText(this, "The photo could not be read.", Toast.LENGTH_LONG).show();
			return;
		}
		// TransferUtility starts the upload and returns its observer without waiting for the
		// transfer to finish.
		TransferObserver upload = S3TransferUtilityHolder.getTransferUtility(this).upload(S3_BUCKET, System.currentTimeMillis() + ".jpg", photo);
		// Once mediaUrl is non-empty, the next submit sends has_media true with this value.
		this.mediaUrl = Uri.fromFile(new File(upload.getAbsoluteFilePath())).toString();
		this.photoButton.setText("Photo attached");
	}
}
