/*
 * Shows one crime report's details as a list of disabled label and value rows under a title and
 * icon. The title, icon and id come from the launching intent's extras. The id is appended to the
 * details URL and fetched through a CrimeMapsDetailsHandler built with this activity. When
 * retainData is true and a previous instance retained its items, those items are shown at once
 * instead of fetched again. populateDetails needs items set and loadingLayout bound, which
 * onCreate does first.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.DetailItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class CrimeMapsDetailsActivity extends GDListActivity {
	static Boolean retainData = false;
	static SimpleDateFormat dateFormat = new SimpleDateFormat("LLL d, yyyy h:mm a");
	List items;
	private RelativeLayout loadingLayout;

	final void populateDetails() {
		ItemAdapter adapter = new ItemAdapter(this);
		// Each report adds up to four rows, one per non-null field, so a report with every field
		// null adds nothing and the list stays empty.
		for (CrimeReport report : (List<CrimeReport>) this.items) {
			DetailItem detailItem;
			if (report.getFormattedDate() != null) {
				detailItem = new DetailItem(report.getFormattedDate(), "Date");
				detailItem.enabled = false;
				adapter.add(detailItem);
			}
			if (report.getAddress() != null) {
				detailItem = new DetailItem(report.getAddress(), "Case Number");
				detailItem.enabled = false;
				adapter.add(detailItem);
			}
			if (report.getNeighborhood() != null) {
				detailItem = new DetailItem(report.getNeighborhood(), "Address");
				detailItem.enabled = false;
				adapter.add(detailItem);
			}
			if(report.getCategory() != null) {
				detailItem = new DetailItem(report.getCategory(), "Type");
				detailItem.enabled = false;
				adapter.add(detailItem);
			}
		}
		setListAdapter(adapter);
		// Hides the loading layout once the rows are set.
		this.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crime_maps_details);
		this.loadingLayout = ((RelativeLayout)findViewById(R.id.directory_loading_layout));
		setTitle("Details");
		TextView fullnameTxt = (TextView)findViewById(R.id.directory_details_fullname);

		// Stays empty when no extras were passed, so the request then goes to the bare details
		// URL.
		String uid = "";
		Bundle extras = getIntent().getExtras();
		ImageView image;
		if (extras != null) {
			fullnameTxt.setText(extras.getString("EZA_TITLE"));
			uid = extras.getString("EZA_UID");
			image = (ImageView)findViewById(R.id.eza_image);
			// getInt yields 0 when the key is absent.
			Integer imageResId = extras.getInt("EZA_DRAWABLE");
			if (imageResId != null)
				image.setImageDrawable(getResources().getDrawable(imageResId.intValue()));
		}

		CrimeMapsDetailsHandler handler = new CrimeMapsDetailsHandler(this);
		// Holds the items list the prior instance returned from onRetainNonConfigurationInstance.
		List retained = (List)getLastNonConfigurationInstance();
		if ((retainData.booleanValue()) && (retained != null)) {
			this.items = retained;
			populateDetails();
		} else {
			new HttpTask(handler).get(getString(R.string.kCrimeMapsAPIDetailsURL) + uid);
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// Null when the fetch had not set items before the configuration change.
		Object retained = this.items;
		return retained;
	}
}
