/*
 * Lists social network names and opens the matching web address when a row is tapped. The names
 * and addresses are built into onCreate, so the loading view is hidden at once and no request is
 * made. A LinkedHashMap keeps the rows in insertion order: Facebook, Twitter, Instagram.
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

public class SocialMediaListActivity extends GDListActivity {
	private RelativeLayout loadingLayout;
	private ListView listView;
	private LinkedHashMap links;
	
	@Override
	protected final void onListItemClick(ListView l, int position) {

		final ReportCategory item = (ReportCategory) l.getAdapter().getItem(position);
		// The row text is the map key, and each row is built from a key, so every row finds its
		// address.
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String)links.get(item.text)));
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		
		this.loadingLayout = (RelativeLayout) this.findViewById(R.id.loading_layout);
		this.listView = (ListView) this.findViewById(android.R.id.list);
		this.loadingLayout.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
		
		// Insertion order here decides the order of the rows.
		this.links = new LinkedHashMap();
		
		final ItemAdapter adapter = new ItemAdapter(this);

		links.put("Facebook", "https://www.facebook.com/SampleAgency");
		links.put("Twitter", "https://twitter.com/sampleagency");
		links.put("Instagram", "https://www.instagram.com/sampleagency");
		
		Iterator i = links.keySet().iterator();
		while (i.hasNext()) {
			String netName = (String) i.next();
			ReportCategory item = new ReportCategory(netName);
			adapter.add(item);
		}
		
		setListAdapter(adapter);
	}
}
