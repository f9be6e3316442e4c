// Part of the content stand-in (see ContentServer): photo albums, an album's photos, photo search and the images.
package standin;

import org.json.JSONObject;

final class PhotosModule extends ContentServer.Module {
	private final JSONObject content;

	PhotosModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		throw new ContentServer.NotFound(request.path);
	}
}
