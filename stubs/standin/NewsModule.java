// Part of the content stand-in (see ContentServer): news categories, a category's items and news search.
package standin;

import org.json.JSONObject;

final class NewsModule extends ContentServer.Module {
	private final JSONObject content;

	NewsModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
