/*
 * Shows the titles of guide book entries read from a raw XML resource, and opens a details screen
 * for the tapped entry. onCreate takes the resource name from the "EZA_FILENAME" extra, or uses
 * "assault" when there are no extras. It reads the whole resource into a string and has
 * GuideBookParser turn it into GuideBookEntry objects held in guideBooks. It then adds one row per
 * entry, in list order, so a row position is also an index into guideBooks.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MPDGuideBookActivity extends GDListActivity 
{
	private ArrayList guideBooks;
	private ListView listView;                          	// list view 
	private RelativeLayout loadingLayout;   		// loading layout;

    //open a guide book item
    @Override
    protected final void onListItemClick(ListView l, int position)
    {
         // Position indexes guideBooks directly, which holds because onCreate adds exactly one row
         // per entry in the same order.
         GuideBookEntry title = (GuideBookEntry)this.guideBooks.get(position);  

  	Intent intent = new Intent(this, MPDGuideBookDetailsActivity.class);
  	intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", title.getTitle());
	intent.putExtra("EZA_TITLE", title.getTitle());
	// The entry's getHeight value travels as the description, and the details screen renders it as
	// HTML when it is non-null.
	intent.putExtra("EZA_DESCRIPTION", title.getHeight());
	intent.putExtra("EZA_UID", title.getId());
	// The file name is passed on from this activity's own intent so the details screen can re-read
	// the same resource. If this activity used the "assault" default, the value here is null.
	intent.putExtra("EZA_FILENAME", getIntent().getStringExtra("EZA_FILENAME"));

	this.startActivity(intent);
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
    // The list is filled synchronously in onCreate, so the loading layout is hidden at once.
    this.loadingLayout.setVisibility(View.GONE);
    this.listView.setVisibility(View.VISIBLE);

    //create an adapter
    ItemAdapter adapter = new ItemAdapter(this);    
    
    Bundle extras = getIntent().getExtras();
    String fileName; 
    if (extras != null) {
    	fileName = extras.getString("EZA_FILENAME");
    } else
    	fileName = "assault";

	String xmlInfo = null;
	int id = -1;
	int path_base = 0;
	try {
		// getIdentifier resolves "package:raw/name" and returns 0 when no such resource exists.
		path_base = getResources().getIdentifier(getPackageName() + ":raw/" + fileName, null, null);
		InputStream is = getResources().openRawResource(path_base);
		// available() is taken as the full resource size, and the whole content is read with a
		// single read call.
		id = is.available();
		byte[] info = new byte[id];
		is.read(info);
	  	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    baos.write(info);
	    baos.close();
	    is.close();
		// If reading throws an IOException, xmlInfo stays null and is still handed to the parser.
		xmlInfo = baos.toString();
	} catch (IOException e) {
	}

	//sets the handler
	GuideBookParser reportsHandler = new GuideBookParser(xmlInfo);
	
	//gets the array list
	guideBooks = reportsHandler.parseItems();
		
	//iterate through the array list
	for(Object item : guideBooks)
	{
                GuideBookEntry entry = (GuideBookEntry) item;		
	  	//gets the main subject
	  	String mainSubject = entry.getTitle();
		    
	  	//add the item 
    	com.elvivan.icampus.android.shared.ReportCategory category = new com.elvivan.icampus.android.shared.ReportCategory(mainSubject);
	  	adapter.add(category);
	}
	//sets the adapter
	this.setListAdapter(adapter);		
  }
}
