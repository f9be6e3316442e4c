package co.lordador.engage.android.atlantagafire;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.HttpTask;

import greendroid.app.GDListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Shows one event, fetched by the EZA_UID extra, with the category color and title passed in the
 * intent.
 */
public class EventDetailsActivity extends GDListActivity {

	// Private instance variables.
	private View colorView;
	public List entries;

	greendroid.widget.ItemAdapter adapter;

	RelativeLayout loadingLayout;
	ListView listView;

	List itemList;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// Set list view content.
		setContentView(R.layout.event_details);
		setTitle("Event Details");

		// Get list eventView elements.
		TextView title = (TextView) findViewById(R.id.eza_event_category_item_textview);
		colorView = findViewById(R.id.eza_event_category_item_colorview);
		loadingLayout = (RelativeLayout) findViewById(R.id.directory_loading_layout);
		listView = (ListView)findViewById(android.R.id.list);

		// Get attributes passed from the  list selection.
		String uid = null;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Color code for filter category.
			String color = extras.getString("EZA_COLOR");
			if (!TextUtils.isEmpty(color)){
				// Override the default color with the one specified for this category by our data source.
				// Construct a new drawable with the custom color:
				LayerDrawable layerDrawable = (LayerDrawable)getResources().getDrawable(R.drawable.event_category_item_colorview);
				// Fetch background element from layer list
				layerDrawable.getDrawable(0).setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);

			    // Assign
				colorView.setBackgroundDrawable(layerDrawable);
			}

			// Title.
			String titleText = extras.getString("EZA_TITLE");
			if (!TextUtils.isEmpty(titleText)){
				title.setText(titleText);
			}

			// Event UID.
			uid = extras.getString("EZA_UID");
			// An empty uid is set to null, and nothing is fetched for it below.
			if (TextUtils.isEmpty(uid)) {
				uid = null;
			}
		}

		if (uid == null) {
			return;
		}
		// Load Campus Events.
		// Register the handler to parse the result feed.
		EventDetailsHandler eventDetailsHandler = new EventDetailsHandler(this);

		// Build URL to fetch our events JSON data.
		try {
			// The uid is URL-encoded because it is appended straight to the details URL.
			String encodedUid = URLEncoder.encode(uid.trim(), "UTF-8");
			String url = getString(R.string.kEventsAPIDetailsURL) + encodedUid;

			// Fetch selected event.
			HttpTask loader = new HttpTask(eventDetailsHandler);
			loader.get(url);
		} 
		catch (UnsupportedEncodingException ex) {
		}
	}

}
