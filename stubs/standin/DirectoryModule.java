// Part of the content stand-in (see ContentServer): the emergency directory.
package standin;

import org.json.JSONObject;

final class DirectoryModule extends ContentServer.Module {
	private final JSONObject content;

	DirectoryModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
