/*
 * Shows a fixed list of report categories and opens the page for the one tapped. Labels and their
 * URLs are kept together in reportUrls. onCreate fills that map, then builds one ReportCategory
 * per key in insertion order. onListItemClick maps a tapped item's text back to its URL and hands
 * it to an ACTION_VIEW intent, so whichever app handles that link opens it.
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
import java.util.Set;

public class FileAReportListActivity extends GDListActivity {

	private ListView listView;
	private RelativeLayout loadingLayout;
	/**
	 * This is the label-to-URL table. Because it is a LinkedHashMap, its iteration order fixes the
	 * order in which rows appear.
	 */
	private LinkedHashMap reportUrls;
	
	@Override
	protected final void onListItemClick(ListView l, int position) {
		
		ReportCategory selectedItem = (ReportCategory) l.getAdapter().getItem(position);

		Intent i = new Intent(Intent.ACTION_VIEW);
		// The lookup needs the item's text to equal a key exactly. Since every row is built from a
		// key of this map, each tapped row finds its URL.
		i.setData(Uri.parse((String)reportUrls.get(selectedItem.text)));
		startActivity(i);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_list);
		
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		listView = (ListView) findViewById(android.R.id.list);
		// Nothing is fetched here, so the loading layout is hidden straight away.
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		reportUrls = new LinkedHashMap();
		
		ItemAdapter adapter = new ItemAdapter(this);
		// To add a category, add a put at the position where it should appear. Putting an existing
		// label again replaces its URL but keeps its first position.
		reportUrls.put("Harassing Phone Call","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733644");
		reportUrls.put("Online Impersonation","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733645");
		reportUrls.put("Theft/Burglary from Vehicle (Entry Made)","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733666");
		reportUrls.put("Burglary of Coin Operated Machine","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733667");
		reportUrls.put("Criminal Mischief \u2013 Vandalism and Graffiti","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733668");
		reportUrls.put("Criminal Mischief \u2013 Vandalism of or Graffiti on a Vehicle","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733669");
		reportUrls.put("Assault by Contact","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733637");
		reportUrls.put("Terroristic Threat","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733651");
		reportUrls.put("Assault by Threat","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126882700");
		reportUrls.put("Theft from Person","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733660");
		reportUrls.put("Purse Snatching","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126882701");
		reportUrls.put("Theft of Auto Parts and Theft from Auto","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733661");
		reportUrls.put("Theft of bicycle","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733662");
		reportUrls.put("Theft of Metal","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733664");
		reportUrls.put("Theft Of Service","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733665");
		reportUrls.put("Theft by Shoplifting","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733657");
		reportUrls.put("Theft from Building","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733659");
		reportUrls.put("Theft Catalytic Converter","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126932716");
		reportUrls.put("Theft","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126932717");
		reportUrls.put("Lost Property","https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733650");
		
		// Each key becomes a ReportCategory row, so the label shown and the lookup key are the
		// same string.
		Set<String> keys = reportUrls.keySet();
		Iterator<String> it = keys.iterator();
		while (it.hasNext() == true) {
			String key = it.next();
			ReportCategory cat = new ReportCategory(key);
			adapter.add(cat);
		}
		
		setListAdapter(adapter);		
	}

}
