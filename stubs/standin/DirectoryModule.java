// Part of the content stand-in (see ContentServer): the emergency directory, answered as the
// data/contacts/contact XML that ContactParser reads.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DirectoryModule extends ContentServer.Module {
	private final JSONArray contacts;

	DirectoryModule(JSONObject content) throws JSONException {
		this.contacts = content.getJSONArray("contacts");
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		if (!request.path.isEmpty() && !request.path.equals("/"))
			throw new ContentServer.NotFound(request.path);
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data><contacts>");
		for (int i = 0; i < contacts.length(); i++) {
			JSONObject c = contacts.getJSONObject(i);
			xml.append("<contact><id>").append(c.getInt("id")).append("</id><title>").append(ContentServer.esc(c.getString("title")))
					.append("</title><type>").append(c.getString("type")).append("</type><phone_number>")
					.append(ContentServer.esc(c.optString("phone_number"))).append("</phone_number><url>")
					.append(ContentServer.esc(c.optString("url"))).append("</url></contact>");
		}
		return xml.append("</contacts></data>").toString();
	}
}
