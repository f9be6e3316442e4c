package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.NewsEntryItem;
import com.elvivan.icampus.android.shared.SectionHeaderItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows search results grouped under section headers, one per returned category.
 */
public class NewsSearchActivity extends GDListActivity 
{
	static Boolean retainEnabled = false;                      		//enable retain
	List results;

	private ListView listView;                          	// list view 
	private RelativeLayout loadingLayout;   		// loading layout;

  	//open a search result
  	@Override
   	protected final void onListItemClick(ListView l, int position)
  	{
  		//get the adapter
		ListAdapter adapter = l.getAdapter();
		//gets the selected entry
		NewsEntryItem entry = (NewsEntryItem) adapter.getItem(position); 
		// Section header rows carry no NewsItem tag, so only entry rows can be opened; the link
		// comes from the tag, not from a list position.
		NewsItem selectedEntry = (NewsItem) entry.getTag();
		//create intent
		Intent intent = new Intent(Intent.ACTION_VIEW); 
    	intent.setData(Uri.parse(selectedEntry.getLink().toString()));
    	this.startActivity(intent);
  	}

  	final void showResults()
  	{
		//create an adapter
		ItemAdapter adapter = new ItemAdapter(this);
		//enumerate through the categories
		for(NewsCategory category : (List<NewsCategory>) this.results)
		{
			//add the title
			String title = category.getTitle();
			// Headers and entries share one adapter, so adapter positions do not line up with
			// results indexes.
			adapter.add(new SectionHeaderItem(title));
			//get the items
			ArrayList items = category.getItems();
			//enumerate through the arraylist
			for(Object obj : items)
			{
				NewsItem newsItem = (NewsItem) obj;		
				//reads the item fields
				String itemTitle = newsItem.getTitle();
				String timeAgo = newsItem.getTimeAgo();
				String description = newsItem.getDescription();
				String imageURL = newsItem.getImageUrl();
				//add the item 
				NewsEntryItem item = new NewsEntryItem(itemTitle, timeAgo, description, imageURL); 		
				// The news item is stored on the row so the click handler can find it regardless
				// of how many headers come before it.
				item.setTag(newsItem); 
				adapter.add(item);
			}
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
    NewsSearchHandler searchHandler = new NewsSearchHandler(this);
  	Object data = getLastNonConfigurationInstance();   		
  	if (retainEnabled && data != null) {
  		results = (List) data;
  		showResults();
  	}
  	else {
  		//retrieves the search string
  		Bundle extras = getIntent().getExtras();
  		// Without extras no request is made and the loading layout stays visible.
  		if (extras != null) {
    		String search = null;
			try {
				// The query is trimmed and URL-encoded before being appended, so spaces and
				// symbols survive as URL parameters; a missing EZA_SEARCH_STRING throws on trim.
				search = URLEncoder.encode(extras.getString("EZA_SEARCH_STRING").trim(), "UTF-8");
    			//creates a communicator object
        		HttpTask communicator = new HttpTask(searchHandler);
        		//loads the news search results xml info
        		communicator.get(getString(R.string.kNewsAPISearchURL) + search);    							
			} catch (UnsupportedEncodingException e) {
			}
  		}
  	}
  }
  
  @Override
  public Object onRetainNonConfigurationInstance() {
    if (results != null)
    	return results;
    else 
    	return null;
  }
}
