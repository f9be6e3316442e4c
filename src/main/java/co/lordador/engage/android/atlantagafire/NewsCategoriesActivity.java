package co.lordador.engage.android.atlantagafire;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;

import greendroid.app.GDListActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * Lists news categories loaded from the news API; a search action in the action bar opens
 * NewsSearchActivity.
 */
public class NewsCategoriesActivity extends GDListActivity 
{
	/**
	 * While false, retained data from a configuration change is ignored and the categories are
	 * always fetched again.
	 */
	static Boolean retainEnabled = false;                      		//enable retain
	List categories;

	private ListView listView;                          	// list view 
	private RelativeLayout loadingLayout;   		// loading layout;

	/**
	 * Called once the categories list is filled; the loading layout is hidden only after the
	 * adapter is set.
	 */
	final void showCategories()
  	{
		//create an adapter
		ItemAdapter adapter = new ItemAdapter(this);
		//enumerate through the categories
		for(NewsCategory category : (List<NewsCategory>) this.categories)
		{
			//gets the title
			String title = category.getTitle();
			//adds the category
			com.elvivan.icampus.android.shared.ReportCategory object = new com.elvivan.icampus.android.shared.ReportCategory(title);
			// The tag holds the activity class that the click handler launches for this row.
			object.setTag(NewsItemsActivity.class); 
			adapter.add(object);
    	}
		//adds the adapter to the list view
		this.setListAdapter(adapter);
		this.loadingLayout.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
  	}
  
	//handles the action bar items
	@Override
	public final boolean onHandleActionBarItemClick(ActionBarItem item, int position)
	{
		// Only the search view item is handled here; every other action bar item falls through to
		// the base class.
		switch (item.getItemId())
		{
			case R.id.action_bar_searchview:
				onSearchRequested();
				return true;

			default:
				return super.onHandleActionBarItemClick(item, position);
		}
	}
  
	//opens the category
	@Override
	protected final void onListItemClick(ListView l, int position)
	{
  		//get the adapter
		ListAdapter adapter = l.getAdapter();
		//gets the selected category
		com.elvivan.icampus.android.shared.ReportCategory category = (com.elvivan.icampus.android.shared.ReportCategory) adapter.getItem(position);  
   
		//create an intent
		Intent intent = new Intent(this, (Class<?>)category.getTag());
		//adds the title
		intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", category.text); 
		//adds the category ID
		intent.putExtra("categoryID", ((NewsCategory) this.categories.get(position)).getId()); 
		//start the activity
		this.startActivity(intent);     
	}
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    //set the content view
    setContentView(R.layout.loading_list);

    //enables the search bar
    this.addActionBarItem(ActionBarItem.Type.Search);
    
    //get the loading layout
    this.loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
    //get the whole list view
    this.listView = (ListView) this.findViewById(android.R.id.list);

  	// set the retaining instance if any.
    NewsCategoriesHandler newsCategoriesHandler = new NewsCategoriesHandler(this);
  	// Must be read in onCreate; the value is what onRetainNonConfigurationInstance returned before
  	// the configuration change.
  	Object data = getLastNonConfigurationInstance();   		
  	if (retainEnabled && data != null) {
  		categories = (List) data;
  		showCategories();
  	}
  	else {   	
   		//creates a communicator object
    	HttpTask c = new HttpTask(newsCategoriesHandler);
    	//loads the news categories xml info
        c.get(getString(R.string.kNewsAPIAllCategoriesURL));	
  	}
  }

  /**
   * A search submitted while this activity is on top arrives here rather than through onCreate,
   * and is forwarded to the search screen.
   */
  @Override
  public void onNewIntent(Intent intent) {
    setIntent(intent);
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      String query = intent.getStringExtra(SearchManager.QUERY);
      Intent searchIntent = new Intent(this, NewsSearchActivity.class);
      searchIntent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Search");
      searchIntent.putExtra("EZA_SEARCH_STRING", query); 
      startActivity(searchIntent); 
    }
  }
  
  @Override
  public boolean onSearchRequested() {
    // Empty initial query with the text selected; false means a local search rather than a global
    // one.
    startSearch("", true, null, false);
    return true;
  }
  
  @Override
  public Object onRetainNonConfigurationInstance() {
    // Returns the loaded categories so a restart can reuse them, or null before loading finishes.
    if (categories != null)
    	return categories;
    else 
    	return null;
  }
}
