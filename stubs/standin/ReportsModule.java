// Part of the content stand-in (see ContentServer): report submission, conversations and replies.
package standin;

import org.json.JSONObject;

final class ReportsModule extends ContentServer.Module {
	private final JSONObject content;

	ReportsModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
