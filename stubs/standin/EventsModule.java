// Part of the content stand-in (see ContentServer): event categories, events by category and date range, details and search.
package standin;

import org.json.JSONObject;

final class EventsModule extends ContentServer.Module {
	private final JSONObject content;

	EventsModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
