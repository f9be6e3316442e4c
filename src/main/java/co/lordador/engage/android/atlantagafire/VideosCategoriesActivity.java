package co.lordador.engage.android.atlantagafire;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.ReportCategory;

import greendroid.app.GDListActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.ItemAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * This Activity displays a list of video categories.
 * Each item opens the videos of that category ({@link VideosItemsActivity}).
 * 
 * The data is populated by {@link VideosCategoriesLoadHandler}
 * 
 */
public class VideosCategoriesActivity extends GDListActivity {
	
	// List of data objects for the categories that appear in the list 
	List categories;
	
	// This variable is a flag that indicates that the data was loaded
	// Used to decide whether retained data may be restored
	static Boolean dataLoaded = false;
	
	// This is the "loading" screen, a semi-transparent message appears
	// in front of the listview and is removed when the data loads
	private RelativeLayout loadingLayout;
	
	// This is the listview object itself
	private ListView listView;
	

	
	/** This method is called upon a successful call.
	 *  It populates the list on screen with the video categories*/
	void showCategories(List categories) {
		
		// Adapter used by the list
    	ItemAdapter myList = new ItemAdapter(this);

		// Loop for the list of categories
    	VideoCategory category;
    	// Each category becomes a list row whose target is VideosItemsActivity; the row order
    	// matches the categories list, so a click position indexes both.
    	Iterator categoriesIterator = categories.iterator();
		while (categoriesIterator.hasNext()) {
			category = (VideoCategory) categoriesIterator.next();
			String title = category.getTitle();

			// Create ReportCategory object to be passed to the list
			ReportCategory item = new ReportCategory(title);
			item.setTag(VideosItemsActivity.class);	
			myList.add(item);
		}
		
		// Set the new list
		setListAdapter(myList);
		
		// Hide the loading icon and show the list
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	
	/** This method is called whenever a list element is clicked.  It will start the 
	 * activity passed in the internal variable
	 */
	@Override
	protected final void onListItemClick(ListView l, int position) {
		
		// Get the clicked item 
		ReportCategory item = (ReportCategory) l.getAdapter().getItem(position);
		
		// Create the new activity
		Intent intent = new Intent(VideosCategoriesActivity.this, (Class<?>) item
				.getTag());
		// The category title becomes the action bar title of the next screen.
		intent.putExtra(
				"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", item.text);
		
		// Pass the categoryID extra to the activity
		intent.putExtra("categoryID", ((VideoCategory)categories.get(position)).getId());
		
		startActivity(intent);		


	}
	

	
	/** This method is called whenever a menu option is clicked
	 * 
	 */
    @Override
    public final boolean onHandleActionBarItemClick(ActionBarItem menuItem, int row) {
        // Only the search action is handled here; other action bar items go to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_bar_searchview:
                onSearchRequested();
                return true;
        }
        return super.onHandleActionBarItemClick(menuItem, row);
    }


	
	/** This method is called upon initialization.  It selects the layout for the
	 * screen and loads the categories, from retained data or by download*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Default initialization
		super.onCreate(savedInstanceState);

		// Set the view for the "loading" screen
		setContentView(R.layout.loading_list);
        
		// Adds a search item to the action bar.
		addActionBarItem(ActionBarItem.Type.Search);
		
		// Get a reference to the layout
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		listView = (ListView) findViewById(android.R.id.list);				
		
		// Handler for the downloaded categories
		VideosCategoriesLoadHandler errorHandler = new VideosCategoriesLoadHandler(this);
		
		// Get the data as it was retained or a new download
		List retainedData =  (List<VideoCategory>) getLastNonConfigurationInstance();
		// Retained categories are reused only after an earlier load set dataLoaded.
		if ((dataLoaded == true) && (retainedData != null)) {
			// If data was retained, populate the list with the items
			categories = retainedData;
			showCategories(categories);
		} else {
			// else trigger a download
			HttpTask getCategoriesData = new HttpTask(errorHandler);
			
			// Execute the download
			getCategoriesData.get(getString(R.string.kVideosAPIAllCategoriesURL));
		}
		
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		return categories;
	}

	
    @Override
    public boolean onSearchRequested() {
        // Opens the system search UI with an empty initial query, as a local search.
        startSearch("", true, null, false);
        return true;
    }


     /**
      * Search results come back to this activity as a new intent; the query is then forwarded to
      * VideosSearchActivity.
      */
     @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
        String action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action)) {
			
            String query = intent.getStringExtra(SearchManager.QUERY);
            
            Intent searchIntent = new Intent (VideosCategoriesActivity.this, VideosSearchActivity.class);
			
            searchIntent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Search");
			searchIntent.putExtra("EZA_SEARCH_STRING", query);			
			// Start the search results screen
			startActivity(searchIntent);			

        }
    }
		
}
