/*
 * For message code 2, treats obj as XML text, logs it, parses it with ItemsParser into the
 * activity's searchResults, sets the static loaded flag, then shows the results; other codes do
 * nothing.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class SearchActivityHandler extends Handler {
	final VideosSearchActivity activity;

	SearchActivityHandler(VideosSearchActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		VideosSearchActivity localVideoActivity = activity;
		switch (msg.what) {
		case 2: {
			String xmlData = (String) (msg.obj);
			Log.v("Succeeded", xmlData);
			ItemsParser myFeedParser = new ItemsParser(xmlData);
			localVideoActivity.searchResults = myFeedParser.parse();
			VideosSearchActivity.dataLoaded = true;
			localVideoActivity.showSearchResults();
			break;
		}
		}
	}
}
