/*
 * Runs an event search over HTTP and shows the hits as a day-sectioned list, hiding the loading
 * layout once they are in. onCreate either reuses results retained across a configuration change
 * or starts an HttpTask whose EventsSearchHandler callback receives the response. populateResults
 * turns results into sections, so results must be set before it is called.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;

import greendroid.app.GDListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handle activities to facilitate searching events. If the result of searching
 * is fetched, simply "inflate" that data.
 */
public class EventsSearchActivity extends GDListActivity {

	private ListView listView;
	private RelativeLayout loadingLayout;
	List results;
	/**
	 * This is static, so it outlives the activity instance. EventsSearchHandler sets it once
	 * results have arrived, so later instances may reuse the retained results.
	 */
	static Boolean hasRetainedResults = false;
		
	/**
	 * Break up search results into groups by day.
	 */
	final void populateResults() {
		EventList ev = new EventList();
		Iterator it = results.iterator();
		while (it.hasNext() == true) {
			CalendarEvent e = (CalendarEvent) it.next();
			ev.addEvent(e);
		}
		LinkedHashMap eventHash = ev.groupByDay();
		
		// Sections follow groupByDay's map order. Each key becomes a header and its list is
		// wrapped in an EventItemAdapter.
		Iterator sectionsIt = eventHash.entrySet().iterator();
		SectionedListAdapter adapter = new SectionedListAdapter(this);
		while (sectionsIt.hasNext()) {

			Map.Entry<String, ArrayList> pairs = (Map.Entry<String, ArrayList>) sectionsIt
					.next();
			String key = pairs.getKey();
			ArrayList values = pairs.getValue();
			EventItemAdapter eventViewAdapter = new EventItemAdapter(this,
					values);
			
			adapter.addSection(key, eventViewAdapter); 

		}
		
		setListAdapter(adapter);	
		
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Handle tapping on the list item.
	 */
	@Override
	protected final void onListItemClick(ListView l, int position) {
		
		CalendarEvent selectedItem = (CalendarEvent) l.getAdapter().getItem(position);
		
		Intent i = new Intent(this, EventDetailsActivity.class);
		i.putExtra("EZA_COLOR", selectedItem.getDisplayColor());
		i.putExtra("EZA_TITLE", selectedItem.getTitle());
		i.putExtra("EZA_UID", selectedItem.getUid());
		startActivity(i);
		
	}

	/**
	 * Handle creation of this search activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.loading_list);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		listView = (ListView) findViewById(android.R.id.list);
				
		final EventsSearchHandler callback = new EventsSearchHandler(this);
		// Reuse needs both the static flag and a retained list. A fresh launch has no retained
		// object, so it always sends a request.
		List skip = (List) getLastNonConfigurationInstance();
		if (hasRetainedResults==true && skip != null) {
			results = skip;
			populateResults();
		} else {
		
			Bundle params = getIntent().getExtras();
			if (params != null) {
				try {
					// The trimmed text is URL-encoded and appended to the API base string, so "
					// fire safety " becomes fire+safety. UTF-8 is always supported by Java, so the
					// catch does not fire in practice. With no extras, no request is made and the
					// loading layout stays shown.
					String query = URLEncoder.encode(params.getString("EZA_SEARCH_STRING").trim(), "UTF-8");
					System.out.println("Query: "+query);
					HttpTask task = new HttpTask(callback);
					String url = getString(R.string.kEventsAPISearchURL)+query;
					task.get(url);
				} catch (UnsupportedEncodingException e) {}
						
			}
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Passing the list to the next instance lets a rotation redraw the results without a new
		// request.
		return results;
	}

}
