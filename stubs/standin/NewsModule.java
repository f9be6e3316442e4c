// Part of the content stand-in (see ContentServer): news categories, a category's items and news
// search, answered as the data/category and data/item XML that CategoryParser, NewsItemParser and
// NewsSearchParser read. VideosModule speaks the same XML with a thumbnail tag, and PhotosModule
// answers its albums the same way.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsModule extends ContentServer.Module {
	private final JSONArray categories;
	private final String imageTag;
	/** The word in the paths ("/categories", "/category/<id>") and the search answer's group tag. */
	private final String group, groups;

	NewsModule(JSONObject content) throws JSONException {
		this(content, "image_url", "category", "categories");
	}

	NewsModule(JSONObject content, String imageTag, String group, String groups) throws JSONException {
		this.categories = content.getJSONArray("categories");
		this.imageTag = imageTag;
		this.group = group;
		this.groups = groups;
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>");
		String query = request.query.get("q");
		boolean known = request.path.equals("/" + groups) || request.path.equals("/search") && query != null;
		for (int i = 0; i < categories.length(); i++) {
			JSONObject c = categories.getJSONObject(i);
			JSONArray items = c.getJSONArray("items");
			if (request.path.equals("/" + groups))
				xml.append("<category><id>").append(c.getInt("id")).append("</id><name>").append(ContentServer.esc(c.getString("name"))).append("</name></category>");
			else if (request.path.equals("/" + group + "/" + c.getInt("id"))) {
				known = true;
				for (int j = 0; j < items.length(); j++)
					item(xml, items.getJSONObject(j));
			} else if (request.path.equals("/search") && query != null) {
				StringBuilder found = new StringBuilder();
				for (int j = 0; j < items.length(); j++)
					if (ContentServer.matches(query, items.getJSONObject(j).getString("title"), items.getJSONObject(j).getString("description")))
						item(found, items.getJSONObject(j));
				if (found.length() > 0)
					xml.append('<').append(group).append("><uid>").append(c.getInt("id")).append("</uid><name>").append(ContentServer.esc(c.getString("name")))
							.append("</name><items>").append(found).append("</items></").append(group).append('>');
			}
		}
		if (!known)
			throw new ContentServer.NotFound(request.path);
		return xml.append("</data>").toString();
	}

	void item(StringBuilder xml, JSONObject item) throws JSONException {
		xml.append("<item><title>").append(ContentServer.esc(item.getString("title"))).append("</title><link>").append(ContentServer.esc(item.getString("link")))
				.append("</link><description>").append(ContentServer.esc(item.getString("description"))).append("</description><published>")
				.append(item.getString("published")).append("</published><").append(imageTag).append(">")
				.append(ContentServer.esc(PhotosModule.image(item.getString("color"), 120, 90))).append("</").append(imageTag).append("></item>");
	}
}
