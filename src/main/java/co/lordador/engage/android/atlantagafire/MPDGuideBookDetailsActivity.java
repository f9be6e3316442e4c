/*
 * Renders one guide book entry as HTML in a WebView. A non-null "EZA_DESCRIPTION" extra is shown
 * directly. Otherwise, when both "EZA_FILENAME" and "EZA_UID" are present, the raw XML resource is
 * re-read and parsed, and the entry whose id equals the uid is loaded. Without extras, nothing is
 * loaded.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import greendroid.app.GDActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MPDGuideBookDetailsActivity extends GDActivity 
{

	private ArrayList guideBooks;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mpd_guidebook);

		// The returned view is not kept.
		findViewById(R.id.eza_text);
		//sets the webview
		WebView eventWebview = (WebView) findViewById(R.id.eza_webview);
		Bundle extras = getIntent().getExtras();
		String description = null;
	    if (extras != null) {
	    	description = extras.getString("EZA_DESCRIPTION");
	    	String fileName = extras.getString("EZA_FILENAME");
	    	String uID = extras.getString("EZA_UID");
	    	if (description != null) {
	    		Log.v("Description", description);
				// The description is treated as HTML with no base URL, so relative links in it
				// have nothing to resolve against.
				eventWebview.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
	    	}
	    	else if (fileName != null && uID != null) {
	    		String xmlInfo = null;
				int id = -1;
				int path_base = 0;
				try {
					path_base = getResources().getIdentifier(getPackageName() + ":raw/" + fileName, null, null);
					InputStream is = getResources().openRawResource(path_base);
					id = is.available();
					byte[] info = new byte[id];
					is.read(info);
				  	ByteArrayOutputStream baos = new ByteArrayOutputStream();
				    baos.write(info);
				    baos.close();
				    is.close();
					// An IOException while reading skips parsing entirely and leaves the WebView
					// empty.
					xmlInfo = baos.toString();
	    		
	    			//sets the handler
					GuideBookParser reportsHandler = new GuideBookParser(xmlInfo);
    		
    				//gets the array list
    				guideBooks = reportsHandler.parseItems();
    		
    				//iterate through the array list
    				for(Object item : guideBooks)
    				{
                	GuideBookEntry entry = (GuideBookEntry) item;		
    				  	//gets the reference ID
    				  	String referenceID = entry.getId();
    					  // Every entry with a matching id is loaded. Each load replaces the
    					  // previous one, so the last match is what shows.
    					  if (referenceID.equals(uID)) {
    					  	Log.v("Description", entry.getHeight());
    					  	//sets the data to the web view
    					  	eventWebview.loadDataWithBaseURL(null, entry.getHeight(), "text/html", "utf-8", null);
    			  		}
    				}	
				} catch (IOException e) {
				}
	    	}
	    }

	}
}
