/*
 * On message 2, parses the response into the activity's categories, sets the loaded flag and
 * displays them; other message codes are ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class VideosCategoriesLoadHandler extends Handler {
	final VideosCategoriesActivity activity;

	VideosCategoriesLoadHandler(
			final VideosCategoriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message message) {

		switch (message.what) {
		case 2:
			final String response = (String) message.obj;
			Log.v("Succeeded", response);
			final VideoCategoriesParser parser = new VideoCategoriesParser(response);
			this.activity.categories = parser.parse();
			// Set before display; being static, it is shared by every instance of the activity.
			VideosCategoriesActivity.dataLoaded = true;

			this.activity.showCategories(this.activity.categories);
			break;
		default:
			break;
		}
	}
}
