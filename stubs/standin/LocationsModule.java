// Part of the content stand-in (see ContentServer): station locations and a location's details.
package standin;

import org.json.JSONObject;

final class LocationsModule extends ContentServer.Module {
	private final JSONObject content;

	LocationsModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
