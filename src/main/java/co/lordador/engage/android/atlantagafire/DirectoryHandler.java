/*
 * Main-thread handler for the directory screen. A message with what 2 carries contacts XML, which
 * is parsed with ContactParser, stored on the activity, flagged as loaded and then displayed.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class DirectoryHandler extends Handler {
	final DirectoryActivity activity;
	
	DirectoryHandler(DirectoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
			case 2:		
				String result = (String) msg.obj;
				Log.v("Succeeded", result);
				ContactParser parser = new ContactParser(result);
				activity.entries = parser.parseContacts();
				DirectoryActivity.dataLoaded = true;
				activity.showEntries(activity.entries);
				break;
		}
	}

}
