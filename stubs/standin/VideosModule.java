// Part of the content stand-in (see ContentServer): video categories, a category's videos and video
// search, in the XML of the news (NewsModule) with a thumbnail tag, as VideoCategoriesParser,
// VideoFeedParser and ItemsParser read it.
package standin;

import org.json.JSONException;
import org.json.JSONObject;

final class VideosModule extends NewsModule {
	VideosModule(JSONObject content) throws JSONException {
		super(content, "thumbnail", "category", "categories");
	}
}
