package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.NewsEntryItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * Lists the news items of one category; tapping a row opens that item's link in an external
 * viewer.
 */
public class NewsItemsActivity extends GDListActivity 
{
	static Boolean retainEnabled = false;                      		//enable retain
	List items;

	private ListView listView;                          	// list view 
	private RelativeLayout loadingLayout;   		// loading layout;

  	//open a news item
  	@Override
  	protected final void onListItemClick(ListView l, int position)
  	{
  		Intent intent = new Intent(Intent.ACTION_VIEW); 
    	// Relies on adapter rows matching the items list one to one and in order.
    	intent.setData(Uri.parse(((NewsItem) this.items.get(position)).getLink().toString()));
    	this.startActivity(intent);
  	}

  	final void showItems()
  	{
		//create an adapter
		ItemAdapter adapter = new ItemAdapter(this);
		//enumerate through the news items
		for(NewsItem newsItem : (List<NewsItem>) this.items)
		{
			//reads the item fields
			String title = newsItem.getTitle();
			String timeAgo = newsItem.getTimeAgo();
			String description = newsItem.getDescription();
			String imageURL = newsItem.getImageUrl();
			//add the item 
			NewsEntryItem item = new NewsEntryItem(title, timeAgo, description, imageURL); 		
			// This tag is not read by the click handler, which goes through the items list
			// instead.
			item.setTag(NewsItemsActivity.class); 
			adapter.add(item);
    	}
		//adds the adapter to the list view
		this.setListAdapter(adapter);
		this.loadingLayout.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
  	}
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    //set the content view
    setContentView(R.layout.loading_list);
    
    //get the loading layout
    this.loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
    //get the whole list view
    this.listView = (ListView) this.findViewById(android.R.id.list);

  	// set the retaining instance if any.
    NewsItemsHandler newsItemsHandler = new NewsItemsHandler(this);
    // Retained items are used only when retainEnabled is true; otherwise the category is loaded
    // again.
    Object data = getLastNonConfigurationInstance();    	
  	if (retainEnabled && data != null) {
  		items = (List) data;
  		showItems();
  	}
  	else {
   		//retrieves the category ID
  		Bundle extras = getIntent().getExtras();
  		// Without extras nothing is loaded and the loading layout stays visible.
  		if (extras != null) {
  			String categoryID = extras.getString("categoryID");
  			// Log.v throws on a null message, so a missing categoryID fails here before any
  			// request is made.
  			Log.v("categoryID", categoryID);
 			//creates a communicator object
 			HttpTask communicator = new HttpTask(newsItemsHandler);
  			//loads the news items xml info of the category
  			communicator.get(getString(R.string.kNewsAPICategoryURL) + categoryID);  				
  		}
  	}
  }
  
  @Override
  public Object onRetainNonConfigurationInstance() {
    if (items != null)
    	return items;
    else 
    	return null;
  }
}
