/*
 * Shows the list of photo albums and opens one album's photos on tap. onCreate either reuses an
 * album list kept across a configuration change, which it does only while the static retainAlbums
 * flag is true, or starts an HTTP GET whose reply goes to a PhotoAlbumsHandler given this
 * activity. populateAlbums turns each Album into a titled row and swaps the loading view for the
 * list. The search action bar item starts the system search, and its query comes back through
 * onNewIntent and is forwarded to PhotosSearchActivity.
 */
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

public class PhotoAlbumsActivity extends GDListActivity
{
	/**
	 * Static, so it is shared by every instance; while it is false the retained list is ignored
	 * and the albums are fetched again on each creation.
	 */
	static Boolean retainAlbums = false;
	List albums;
	private RelativeLayout loadingLayout;
	private ListView listView;
	
	/**
	 * The same position indexes both the adapter and albums, so albums must be the list given to
	 * populateAlbums, in the same order, or the wrong album id is sent.
	 */
	@Override
	protected final void onListItemClick(ListView l, int position) {

		final ReportCategory item = (ReportCategory) l.getAdapter().getItem(position);
		// The target class comes from the row's tag, which populateAlbums sets to PhotosActivity
		// for every row.
		final Intent intent = new Intent(this, (Class) item.getTag());
		intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", item.text);
		intent.putExtra("categoryID", ((Album)albums.get(position)).getId());
		startActivity(intent);
	}
	
	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		switch (item.getItemId()) {
		case R.id.action_bar_searchview:
			onSearchRequested();
			return true;
		default:
			return super.onHandleActionBarItemClick(item, position);
		}
	}
	
	@Override
	public boolean onSearchRequested() {
		// Starts with an empty query, passes no app data and requests a local, not global, search.
		startSearch("", true, null, false);
		return true;
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		// Replacing the stored intent makes later getIntent calls return this search intent rather
		// than the one that first started the activity.
		setIntent(intent);

		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);
			
			Intent searchIntent = new Intent(this, PhotosSearchActivity.class);
			searchIntent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Search");
			searchIntent.putExtra("EZA_SEARCH_STRING", query);
			startActivity(searchIntent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		addActionBarItem(ActionBarItem.Type.Search);
		
		this.loadingLayout = (RelativeLayout) this.findViewById(R.id.loading_layout);
		this.listView = (ListView) this.findViewById(android.R.id.list);
		
		final PhotoAlbumsHandler handler = new PhotoAlbumsHandler(this);
		
		// This holds whatever onRetainNonConfigurationInstance returned before the restart, which
		// is the albums list.
		List albumListInstance = (List) this.getLastNonConfigurationInstance();
		if (retainAlbums && albumListInstance != null) {
			albums = albumListInstance;
			populateAlbums(albums);
		} else {
			final HttpTask task = new HttpTask(handler);
			task.get(getString(R.string.kPhotosAPIAllAlbumsURL));
		}
	}	   
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		return albums;
	}

	/**
	 * Rows are added in iteration order, which keeps row positions matched to list positions for
	 * onListItemClick.
	 */
	void populateAlbums(List results) {
		final ItemAdapter adapter = new ItemAdapter(this);
		Iterator i = results.iterator();
		while (i.hasNext()) {
			Album album = (Album) i.next();
			String title = album.getTitle();
			ReportCategory item = new ReportCategory(title);
			item.setTag(PhotosActivity.class);
			adapter.add(item);
		}
		setListAdapter(adapter);
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
}
