/*
 * Shows a list of directory entries fetched over HTTP, each as a row with a title and either a URL
 * or a phone number. Tapping a row opens the dialer or the browser. A DirectoryHandler is handed
 * to the HttpTask for the fetch. The entries list is handed back through
 * onRetainNonConfigurationInstance, so a recreated activity can skip the fetch.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.ListRow;

import greendroid.app.GDListActivity;

import java.util.Iterator;
import java.util.List;

public class DirectoryActivity extends GDListActivity {

	private ListView listView;
	private RelativeLayout loadingLayout;
	List entries;
	/**
	 * Static, so its value is shared by every instance in the process, not just this one.
	 */
	static Boolean dataLoaded = false;

	/**
	 * Show the results.
	 * @param list the loaded directory entries
	 */

	void showEntries(List list) {
		
		greendroid.widget.ItemAdapter adapter = new greendroid.widget.ItemAdapter(this);
	    
	    	// Directory entries
	    	ContactItem contact;
	        Iterator itrContacts = list.iterator();  
	        
			while (itrContacts.hasNext()) {

				// ContactItem - Item
				contact = (ContactItem)itrContacts.next();
				String subTitle;

				// Type matching is case-insensitive. Only "url" shows the URL; any other type
				// shows the phone number.
				if (contact.getType().toLowerCase().equals("url") == true) {
					subTitle = contact.getUrl();
				} else {
					subTitle = contact.getPhone();
				}

				ListRow listRow = new ListRow(subTitle, contact.getTitle());

				// The ContactItem rides on the row as its tag so onListItemClick can get it back.
				listRow.setTag(contact);
				adapter.add(listRow);
			}
	   
	    setListAdapter(adapter);

		// The spinner is hidden and the list shown only once the adapter is set.
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		
	}

	/**
	 * Dials the phone number or opens the URL of the selected entry.
	 */
	@Override
	protected final void onListItemClick(ListView l, int position) {
		
	    ListRow listRow = (ListRow) l.getAdapter().getItem(position);
	    
	    // Fetch the directory entry (ContactItem.)
	    ContactItem contact = (ContactItem)listRow.getTag();
	    
	    // ACTION_DIAL only fills in the dialer and places no call. A type that is neither "phone"
	    // nor "url" does nothing on tap.
	    if (contact.getType().toLowerCase().equals("phone")) {
	    	
	 		String number = contact.getPhone();
	 		Intent callIntent = new Intent(Intent.ACTION_DIAL);
	 		callIntent.setData(Uri.parse("tel:"+ number.trim()));
	 		startActivity(callIntent);
	    }
	    
	    if (contact.getType().toLowerCase().equals("url")) {
	        String url = contact.getUrl();
	        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
	        browserIntent.setData(Uri.parse(url));
	        startActivity(browserIntent);
	    }

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set view.
		setContentView(R.layout.directory);

		// Set List view.
		listView = (ListView) findViewById(android.R.id.list);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		// Register handler for Directory.
		DirectoryHandler directoryHandler = new DirectoryHandler(this);

		// Restore the contacts list.
		List savedItems = (List) getLastNonConfigurationInstance();
		// The saved list is used only when the static flag is set and a list was actually
		// retained; any other case falls through to a fresh fetch.
		if (dataLoaded == true && savedItems != null) {
			entries = savedItems;
			this.showEntries(entries);
		} else {
			HttpTask loader = new HttpTask(directoryHandler);
			loader.get(getString(R.string.kEmergencyAPIAllURL));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Retains the contacts we fetched when the activity is destroyed.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		// This is null if no entries had been loaded, which makes the next onCreate fetch again.
		return entries;
	}

}
