// Part of the content stand-in (see ContentServer): station locations and a location's details.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocationsModule extends ContentServer.Module {
	private static final String[] TAGS = {"id", "name", "type", "latitude", "longitude", "address", "description"};
	private final JSONArray locations;

	LocationsModule(JSONObject content) throws JSONException {
		this.locations = content.getJSONArray("locations");
	}

	/** "": every location; "/id": that location. As locations/location. */
	@Override
	public String answer(ContentServer.Request request) throws Exception {
		String id = request.path.startsWith("/") ? request.path.substring(1) : "";
		StringBuilder xml = new StringBuilder("<locations>");
		int found = 0;
		for (int i = 0; i < locations.length(); i++) {
			JSONObject location = locations.getJSONObject(i);
			if (!id.isEmpty() && !id.equals(location.get("id").toString()))
				continue;
			found++;
			xml.append("<location>");
			for (String tag : TAGS)
				xml.append('<').append(tag).append('>').append(ContentServer.esc(location.get(tag).toString()))
						.append("</").append(tag).append('>');
			xml.append("</location>");
		}
		if (!id.isEmpty() && found == 0)
			throw new ContentServer.NotFound("location " + id);
		return xml.append("</locations>").toString();
	}
}
