/*
 * Shows one location's address, description and header image, taking its title, id and image
 * resource from the launching intent. onCreate either reuses the list kept across a configuration
 * change, when the shared dataLoaded flag is set, or downloads the details for that id.
 * showDetails fills the views from the list, and onRetainNonConfigurationInstance hands it to the
 * next instance.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.HttpTask;

import greendroid.app.GDActivity;

import java.util.Iterator;
import java.util.List;

public class StationsMapsDetailsActivity extends GDActivity {

	private RelativeLayout loadingLayout;
	private TextView descriptionView;
	private TextView subtitleView;
	/**
	 * Static, so every instance shares it; onCreate reuses retained data only when this is true
	 * and a retained list exists.
	 */
	static Boolean dataLoaded = false;
	List details;

	final void showDetails() {

		// Loop for the LocationInfo list of details

		LocationInfo detail;
		// Each entry writes to the same views, so the last entry with a non-null address or
		// description is the one shown.
		Iterator itr = details.iterator();
		while (itr.hasNext()) {
			detail = (LocationInfo) itr.next();

			if (detail.getAddress() != null) {

				subtitleView.setText(detail.getAddress());
			}

			// Description content
			if (detail.getDescription() != null) {
				descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

				String content = detail.getDescription();
				// Turns the two characters backslash and n into real line breaks, so Open\nDaily
				// shows on two lines.
				content = content.replace("\\n",
						System.getProperty("line.separator"));
				descriptionView.setText(content);
				descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}

		// Hide the loading icon
		loadingLayout.setVisibility(View.GONE);

	}

	@Override
	protected void onCreate(Bundle paramBundle) {

		super.onCreate(paramBundle);

		setContentView(R.layout.stations_maps_details);

		loadingLayout = (RelativeLayout) findViewById(R.id.directory_loading_layout);

		setTitle("Details");

		TextView titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		ImageView imageView = (ImageView) findViewById(R.id.eza_image);
		descriptionView = (TextView) findViewById(R.id.eza_webview);

		// Stays empty when extras are absent, so the request then goes to the details URL with
		// nothing appended.
		String uid = "";
		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			titleView.setText(extras.getString("EZA_TITLE"));
			uid = extras.getString("EZA_UID");
			Integer drawableId = extras.getInt("EZA_DRAWABLE");

			if (drawableId != null) {
				
				imageView.setImageDrawable(getResources().getDrawable(drawableId));
			}
		}

		// Handler for the downloaded location details
		StationsMapsDetailsLoadHandler loadHandler = new StationsMapsDetailsLoadHandler(
				this);

		// Get the data as it was retained or a new download
		List retainedData =  (List<LocationInfo>) getLastNonConfigurationInstance();
		if ((dataLoaded == true) && (retainedData != null)) {
			// If data was retained, show the details
			details = retainedData;
			showDetails();
		} else {

			// Download the details
			HttpTask getDetailsData = new HttpTask(
					loadHandler);

			// Execute the download
			getDetailsData.get(getString(R.string.kMapsAPILocationDetailsURL) + uid);
		}

	}

	/**
	 * Returns null until details are set, and the next onCreate then downloads again.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return details;
	}
}
