package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.EZAListItem2;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * Lists the videos of one category, fetched by the categoryID extra; tapping a row opens the video
 * link in an external viewer.
 */
public class VideosItemsActivity extends GDListActivity {

	// List of data objects for the videos that appear in the list 
	List videos;
	
	// This variable is a flag that indicates that the data was loaded
	// Used to decide whether retained data may be restored
	static Boolean dataLoaded = false;
	
	// This is the "loading" screen, a semi-transparent message appears
	// in front of the listview and is removed when the data loads
	private RelativeLayout loadingLayout;
	
	// This is the listview object itself
	private ListView listView;
	
	/** This method is called upon a successful call.
	 *  It populates the list on screen with the videos of the category*/
	void showVideos(List videos) {
		
		// Adapter used by the list
    	ItemAdapter myList = new ItemAdapter(this);
    	// Each VideoFeedItem is shown with its title, relative time, description and thumbnail.
    	VideoFeedItem item;

		// Loop for the list of videos
    	Iterator itr = videos.iterator();
		while (itr.hasNext()) {
			item = (VideoFeedItem) itr.next();
			String title = item.getTitle();
			
			// Get the item's relative time
			String date = item.getRelativeTime();
			
			// Get the item description
			String description = item.getDescription();

			String thumbnail = item.getThumbnail();
			
			// Create EZAListItem2 object to be passed to the list
			EZAListItem2 ezaListItem = new EZAListItem2(
					title, date, description, thumbnail);
			
			ezaListItem.a(VideosItemsActivity.class);
			
			myList.add(ezaListItem);

		}
		
		// Set the new list
		setListAdapter(myList);
		
		// Hide the loading icon and show the list
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);

	}

	
	/** This method is called whenever a list element is clicked.  It opens
	 * the link of the clicked video
	 */
	@Override
	protected final void onListItemClick(ListView l, int position) {
		
		Intent intent = new Intent (Intent.ACTION_VIEW);
		// The position indexes the videos list directly, because showVideos adds one row per video
		// in list order.
		intent.setData(Uri.parse(((VideoFeedItem)videos.get(position)).getLink().toString()));
		startActivity(intent);
	}
	

	
	/** This method is called upon initialization.  It selects the layout for the
	 * screen and loads the videos, from retained data or by download*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Default initialization
		super.onCreate(savedInstanceState);

		// Set the view for the "loading" screen
		setContentView(R.layout.loading_list);
		
		// Get a reference to the layout
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		listView = (ListView) findViewById(android.R.id.list);				
		
		// Handler for the downloaded videos
		ItemsActivityHandler errorHandler = new ItemsActivityHandler(this);
		
		// Get the data as it was retained or a new download
		List retainedData =  (List<VideoFeedItem>) getLastNonConfigurationInstance();
		// Retained videos are reused only after an earlier load set dataLoaded.
		if ((dataLoaded == true) && (retainedData != null)) {
			// If data was retained, populate the list with the items
			videos = retainedData;
			showVideos(videos);
		} else {
			
			// Get the category ID
			Bundle extras = getIntent().getExtras();

			if(extras != null){
				// The category id is appended to the category URL resource as is, without
				// encoding.
				String categoryID = extras.getString("categoryID");
				Log.v("categoryID",categoryID);
				
				HttpTask getVideosData = new HttpTask(errorHandler);
				
				// Execute the download
				getVideosData.get(getString(R.string.kVideosAPICategoryURL)+categoryID);

				
			}// end if extras not null
			else {
				// Without extras nothing is downloaded, and the loading screen stays up.
				Log.v("Error","OOPS");
			}

		}
		
	}
	
	/**
	 * Keeps the videos across a configuration change so onCreate can skip the download.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return videos;
	}

	
    
}
