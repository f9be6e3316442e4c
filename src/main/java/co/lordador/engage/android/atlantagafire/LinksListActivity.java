/*
 * Shows a fixed list of named web links; tapping one opens its URL in an app that can view it.
 * onCreate fills a LinkedHashMap from display name to URL and adds one list item per key.
 * onListItemClick maps the tapped item's text back through the same map to its URL.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.ReportCategory;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class LinksListActivity extends GDListActivity {
	private RelativeLayout loadingLayout;
	private ListView linksList;
	
	/**
	 * Insertion order sets the row order, because the rows are added while walking this map's
	 * keys.
	 */
	private LinkedHashMap links;
	
	@Override
	protected final void onListItemClick(ListView listView, int position) {
		ReportCategory category = (ReportCategory)listView.getAdapter().getItem(position);
		
		Intent webIntent = new Intent(Intent.ACTION_VIEW);
		// The lookup works because each row was built from a map key, so the item's text equals
		// that key.
		webIntent.setData(Uri.parse((String)this.links.get(category.text)));
		startActivity(webIntent);
	}
	
	@Override
	@SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		this.loadingLayout = (RelativeLayout)findViewById(R.id.loading_layout);
		this.linksList = (ListView)findViewById(android.R.id.list); 

		// The loading view is hidden at once because the list is built in memory, not fetched.
		this.loadingLayout.setVisibility(View.GONE);
		this.linksList.setVisibility(View.VISIBLE);
		
		this.links = new LinkedHashMap();
		
		ItemAdapter itemAdapter = new ItemAdapter(this);
		
		this.links.put("SMART911", "https://www.smart911.com/");
		this.links.put("Northvale Homepage", "http://www.northvale.example/");
		this.links.put("Apparatus Request", "https://forms.northvale.example/apparatus-request/");
		this.links.put("Northvale Community Emergency Response Team (NCERT)", "http://www.northvale.example/modules/showdocument.aspx?documentid=19806");
		this.links.put("Citizens Fire Academy", "http://www.northvale.example/modules/showdocument.aspx?documentid=19812");
		this.links.put("Northvale Emergency Preparedness Institute (NEPI)","http://www.northvalefirefoundation.example/emergency-preparedness-institute");
		this.links.put("Senior Link Program", "http://www.northvale.example/modules/showdocument.aspx?documentid=19646");
		// Each key becomes a ReportCategory row; the URL stays only in the map.
		Iterator it = this.links.keySet().iterator();
		
		while (it.hasNext()) {
			String name = (String) it.next();
			ReportCategory category = new ReportCategory(name);
			itemAdapter.add(category);
		}
		
		setListAdapter(itemAdapter);
	}
}
