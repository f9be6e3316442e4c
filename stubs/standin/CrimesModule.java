// Part of the content stand-in (see ContentServer): crimes since a date and a crime's details.
package standin;

import org.json.JSONObject;

final class CrimesModule extends ContentServer.Module {
	private final JSONObject content;

	CrimesModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
