// Part of the content stand-in (see ContentServer): video categories, a category's videos and video search.
package standin;

import org.json.JSONObject;

final class VideosModule extends ContentServer.Module {
	private final JSONObject content;

	VideosModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
