// Part of the content stand-in (see ContentServer): crime tip submission.
package standin;

import org.json.JSONObject;

final class TipsModule extends ContentServer.Module {
	private final JSONObject content;

	TipsModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
