/*
 * For message code 2, treats obj as XML text, logs it, parses it with VideoFeedParser into the
 * activity's videos, sets the static loaded flag, then shows them; other codes are ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ItemsActivityHandler extends Handler {
	final VideosItemsActivity activity;

	ItemsActivityHandler(VideosItemsActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		VideosItemsActivity localVideoActivity = this.activity;
		switch (msg.what) {
		case 2: {
			String xmlData = (String) (msg.obj);
			Log.v("Succeeded", xmlData);
			VideoFeedParser myFeedParser = new VideoFeedParser(xmlData);
			localVideoActivity.videos = myFeedParser.parse();
			VideosItemsActivity.dataLoaded = true;
			activity.showVideos(localVideoActivity.videos);
			break;
		}
		}
	}
}
