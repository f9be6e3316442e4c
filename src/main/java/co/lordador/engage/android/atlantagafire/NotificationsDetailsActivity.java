package co.lordador.engage.android.atlantagafire;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.DetailItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * Shows the date and description of one notification, fetched by the ID passed as EZA_UID.
 */
public class NotificationsDetailsActivity extends GDListActivity 
{
	static Boolean retainEnabled = false;                      		//enable retain
	List notifications;

	private RelativeLayout loadingLayout;   		// loading layout;
	
	final void showDetails()
  	{
		//create an adapter
		ItemAdapter adapter = new ItemAdapter(this);
		//enumerate through the notifications
		for(Alert alert : (List<Alert>) this.notifications)
		{
			// A row is added only for fields that are present, so a notification may show one, two
			// or no rows.
			String timeAgo = alert.getTimeAgo();
			if (timeAgo != null) {
				DetailItem detailItem = new DetailItem(alert.getTimeAgo(), "date");
				// Detail rows are display only and cannot be selected.
				detailItem.enabled = false;
				adapter.add(detailItem); 
			}
			String description = alert.getDescription();
			if (description != null) {
				DetailItem detailItem = new DetailItem(alert.getDescription(), "description");
				detailItem.enabled = false;
				adapter.add(detailItem); 
			}  		 
    	}
		//adds the adapter to the list view
		this.setListAdapter(adapter);
		this.loadingLayout.setVisibility(View.GONE);
  	}
	
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    //sets the content view
    setContentView(R.layout.crime_maps_details);

    //set the loading layout
    this.loadingLayout = (RelativeLayout) findViewById(R.id.directory_loading_layout);

	//set the title
    setTitle("Details");

    //get the image view
	ImageView imageView = (ImageView) findViewById(R.id.eza_image);
	//gets the title label
	TextView titleLabel = (TextView) findViewById(R.id.directory_details_fullname);

  	//checks if the title was passed
	String uid = "";
	// With no extras uid stays the empty string and the details URL is requested without an
	// ID.
	Bundle extras = getIntent().getExtras();
  	if (extras != null) {
		//gets the title
		String title = extras.getString("EZA_TITLE");
		titleLabel.setText(title);
		uid = extras.getString("EZA_UID");
		// Log.v throws on a null message, so extras without EZA_UID fail here.
		Log.v("UID", uid);		
		// getInt returns 0 when the key is missing or null, which means no icon.
		Integer drawable = extras.getInt("EZA_DRAWABLE");
		if (drawable != 0) {
			imageView.setImageDrawable(getResources().getDrawable(drawable));
		}
  	}

    // set the retaining instance if any, otherwise create new loader
    NotificationsDetailsHandler detailsHandler = new NotificationsDetailsHandler(this);
    Object data = getLastNonConfigurationInstance();
    	if (retainEnabled && data != null) {
    	notifications = (List) data;
    	showDetails();
    } else {	
   		//creates a communicator object
    	HttpTask communicator = new HttpTask(detailsHandler);
    	//check the notifications & alerts xml info
        communicator.get(getString(R.string.kAlertsAPINotificationDetailsURL) + uid);
  	}
  }

  @Override
  public Object onRetainNonConfigurationInstance() {
    if (this.notifications != null)
    	return this.notifications;
    else 
    	return null;
  }
}
