package co.lordador.engage.android.atlantagafire;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.CategoryRow;
import com.elvivan.icampus.android.shared.ReportCategory;

import greendroid.app.GDListActivity;

import java.util.Iterator;
import java.util.List;

/**
 * Event categories list with an "All" row at position 0, followed by one row per category.
 */
public class EventsCategoriesActivity extends GDListActivity {

	private ListView listView;
	private RelativeLayout loadingLayout;
	List categories;
	/**
	 * Static flag, read together with the retained list to skip reloading.
	 */
	static Boolean dataLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events);
		
		addActionBarItem(greendroid.widget.ActionBarItem.Type.Search);

		// Set List view.
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		listView = (ListView) findViewById(android.R.id.list);

		// Register handler for categories.
		CategoriesHandler categoriesHandler = new CategoriesHandler(this);

		// Restore the categories list.
		List savedItems = (List) getLastNonConfigurationInstance();
		if (dataLoaded == true && savedItems != null) {
			categories = savedItems;
			this.showCategories(categories);
		} else {
			HttpTask loader = new HttpTask(categoriesHandler);
			loader.get(getString(R.string.kEventsAPIAllCategoriesURL));
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Updates getIntent() so it returns the search intent.
		setIntent(intent);
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);

			// Search for the query and display results and activity title.
			Intent searchIntent = new Intent(this, 
					EventsSearchActivity.class);
			// Sets the action bar title of the search results screen.
			searchIntent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", 
					"Search");
			searchIntent.putExtra("EZA_SEARCH_STRING", query); // List view filter term.
			startActivity(searchIntent);

		} 
	}

	@Override
	public boolean onSearchRequested() {
		// Opens the search box empty, with the text selected and no app data.
		startSearch("", true, null, false);
		return true;
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		return categories;
	}

	/**
	 * Show the results.
	 * @param list the loaded event categories
	 */

	void showCategories(List list) {
		
		greendroid.widget.ItemAdapter adapter = new greendroid.widget.ItemAdapter(this);

		// Event categories
		String categoryTitle;

		// This synthetic row shifts every real category down by one position.
		adapter.add(new ReportCategory("All"));

		CategoryRow categoryRow;

		Category category;
		Iterator itrCategories = list.iterator();  

		while (itrCategories.hasNext()) {

			// Category - Item 
			category = (Category)itrCategories.next();
			categoryTitle = category.getName();
			
			String categoryColor = category.getColor();
			
			categoryRow = new CategoryRow(categoryTitle, categoryColor);
			categoryRow.setTargetClass(EventsItemsActivity.class);
			adapter.add(categoryRow);
		}

		setListAdapter(adapter);

		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onListItemClick(ListView l, int position) {

		// Position 0 holds a ReportCategory, not a CategoryRow, so it needs its own cast.
		if (position == 0) {
			// All Events.
			// For the first item in the list, manually build the intent because the type will be different (a ReportCategory versus a CategoryRow).
			ReportCategory categoryRow = (ReportCategory) l.getAdapter().getItem(position);
			Intent intent = new Intent(EventsCategoriesActivity.this, EventsItemsActivity.class);
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", categoryRow.text);
			// "all" takes the place of a category id for the combined list.
			intent.putExtra("categoryID", "all");
			startActivity(intent);
		} else {
			final CategoryRow categoryRow = (CategoryRow) l.getAdapter().getItem(position); // a CategoryRow, not a ReportCategory as at position 0
			Intent intent = new Intent(this, categoryRow.getTargetClass());
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", categoryRow.title);
			// Reduce the category position by the offset ("All" is at position 0).
			// Pass category id.
			int reducePosition = position -1;
			// Assumes categories still lines up with the adapter, which was built from the same
			// list.
			Category itemCategory = (Category)categories.get(reducePosition);
			intent.putExtra("categoryID", itemCategory.getId());
			startActivity(intent);
		}
	}
	
	@Override
	public final boolean onHandleActionBarItemClick(greendroid.widget.ActionBarItem item, int position) {
    	switch (item.getItemId()) {
    	case R.id.action_bar_searchview:
    		onSearchRequested();
    		return true;
    	default:
            return super.onHandleActionBarItemClick(item, position);
    	}
    }
}
