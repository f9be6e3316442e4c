package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class NotificationsHandler extends Handler {
	final NotificationsActivity activity;
	
	NotificationsHandler(NotificationsActivity activity) {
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
				
				// This response is parsed as JSON, unlike the XML used for news.
				NotificationsJsonParser parser = new NotificationsJsonParser(res);
				try {
					activity.notifications = parser.parse();
				} catch (RuntimeException e) {
					// A body that doesn't parse is a failed load, like what 1.
					break;
				}

				// Set before showNotifications so the flag is on by the time the list is shown.
				NotificationsActivity.retainEnabled = true;
				activity.showNotifications();
	        	
	            break;
        }
    }
}
