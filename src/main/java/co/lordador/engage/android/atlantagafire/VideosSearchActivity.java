package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.EZAListItem2;
import com.elvivan.icampus.android.shared.HeaderItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * This Activity displays a list of videos filtered on a specified search term.
 * The search term comes from {@link VideosCategoriesActivity}.
 * When an item is clicked, its link is opened.
 * 
 * The data is populated by {@link SearchActivityHandler}
 * 
 */
public class VideosSearchActivity extends GDListActivity {

	// List of category data objects holding the search results 
	List searchResults;
	
	// This variable is a flag that indicates that the data was loaded
	// Used to decide whether retained data may be restored
	static Boolean dataLoaded = false;
	
	// This is the "loading" screen, a semi-transparent message appears
	// in front of the listview and is removed when the data loads
	private RelativeLayout loadingLayout;
	
	// This is the listview object itself
	private ListView listView;
	


	
    
	/** This method is called upon a successful call.
	 *  It populates the list on screen with the search results:
	 *  a header for each category followed by its video items */
	final void showSearchResults() {
	
		// Adapter used by the list
		ItemAdapter myList = new ItemAdapter(this);
		
		// Define the listview item to display
		EZAListItem2 ezaListItem;
		
		// Each category adds a header row followed by its videos, so list positions do not match
		// searchResults indexes. The clicked row's VideoFeedItem is therefore stored on the row
		// itself.
		Iterator categoriesIterator = searchResults.iterator();
		while (categoriesIterator.hasNext()) {
			VideoCategory category = (VideoCategory) categoriesIterator.next();
			String title = category.getTitle();
			
			myList.add(new HeaderItem(title));  
			
			Iterator itemsIterator = category.getItems().iterator();
			while (itemsIterator.hasNext()) {
				VideoFeedItem eachItem = (VideoFeedItem) itemsIterator.next();
				String itemTitle = eachItem.getTitle();

				// Get the item's relative time
				String itemDate = eachItem.getRelativeTime();
				
				// Get the item description
				String itemDescription = eachItem.getDescription();
				
				String thumbnailURL = eachItem.getThumbnail();
				
				// Create EZAListItem2 object to be passed to the list
				ezaListItem = new EZAListItem2(
						itemTitle, itemDate, itemDescription, thumbnailURL);
				
				ezaListItem.a(eachItem);	
				myList.add(ezaListItem);
			}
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
		
		// Get the clicked item 
		EZAListItem2 item = (EZAListItem2) l.getAdapter().getItem(position);
		
		// The VideoFeedItem attached in showSearchResults, read back for its link.
		VideoFeedItem feedItem = (VideoFeedItem) item.a();
		
		Intent intent = new Intent (Intent.ACTION_VIEW);
		intent.setData(Uri.parse(feedItem.getLink().toString()));
		startActivity(intent);

			
	}
	
	
	

	/** This method is called upon initialization.  It selects the layout for the
	 * screen and loads the results, from retained data or by download*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Default initialization
		super.onCreate(savedInstanceState);

		// Set the view for the "loading" screen
		setContentView(R.layout.loading_list);
		
		// Get a reference to the layout
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		listView = (ListView) findViewById(android.R.id.list);				

		
		// Handler for the downloaded search results
		SearchActivityHandler errorHandler = new SearchActivityHandler(this);
		
		// Get the data as it was retained or a new download
		List retainedData =  (List<VideoCategory>) getLastNonConfigurationInstance();
		// Retained results are reused only after an earlier load set dataLoaded.
		if ((dataLoaded == true) && (retainedData != null)) {
			// If data was retained, populate the list with the items
			searchResults = retainedData;
			showSearchResults();
		} else {
			
			// Get the search string
			Bundle extras = getIntent().getExtras();

			if(extras != null){
                // Parse the string and turn into URL-safe representation
                String query;
                try {
                     // The query is trimmed and then URL-encoded as UTF-8 before being appended to
                     // the search URL, so a query like "fire safety" is sent as "fire+safety".
                     query = URLEncoder.encode((extras.getString("EZA_SEARCH_STRING")).trim(), "UTF-8");

     				HttpTask getSearchResults = new HttpTask(errorHandler);
    				
    				// Execute the download
    				getSearchResults.get(getString(R.string.kVideosAPISearchURL)+query);
                } 
                catch (UnsupportedEncodingException e) {
                    // eat the error, since UTF-8 is a required encoding
                }
			}// end if extras not null

		}		
	}
	
	/**
	 * Keeps the search results across a configuration change so onCreate can skip the search.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return searchResults;
	}
}
