/*
 * Runs on the handler's thread. For what 2, it parses msg.obj, the response body, as search XML,
 * stores the categories on the activity, sets the static retainEnabled flag and calls showResults.
 * Other what codes are ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class NewsSearchHandler extends Handler {
	final NewsSearchActivity activity;
	
	NewsSearchHandler(NewsSearchActivity activity) {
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
				
				NewsSearchParser parser = new NewsSearchParser(res);
				activity.results = parser.parse();
				
				NewsSearchActivity.retainEnabled = true;
				activity.showResults();
	        	
	            break;
        }
    }
}
