/*
 * Runs on the handler's thread. For what 2, it parses msg.obj, the response body, as category XML,
 * stores the list on the activity, sets the static retainEnabled flag and calls showCategories.
 * Other what codes are ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class NewsCategoriesHandler extends Handler {
	final NewsCategoriesActivity activity;
	
	NewsCategoriesHandler(NewsCategoriesActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what)
        {
	        // request succeeded, payload is the response body
	        case 2:
				String res = (String)msg.obj;
				Log.v("Succeeded", res);
				
				CategoryParser parser = new CategoryParser(res);
				// Assigned before showCategories so that the activity displays the new list. Bad
				// XML throws out of handleMessage as a RuntimeException.
				activity.categories = parser.parse();
				
				NewsCategoriesActivity.retainEnabled = true;
				activity.showCategories();
	        	
	            break;
        }
    }
}
