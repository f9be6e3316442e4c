/*
 * Runs on the handler's thread. For what 2, it parses msg.obj, the response body, as item XML,
 * stores the list on the activity, sets the static retainEnabled flag and calls showItems. Other
 * what codes are ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class NewsItemsHandler extends Handler {
	final NewsItemsActivity activity;
	
	NewsItemsHandler(NewsItemsActivity activity) {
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
				
				NewsItemParser parser = new NewsItemParser(res);
				activity.items = parser.parse();

				NewsItemsActivity.retainEnabled = true;
				activity.showItems();
	        	
	            break;
        }
    }
}
