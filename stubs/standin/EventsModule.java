// Part of the content stand-in (see ContentServer): event categories, events by category and date range, details and search,
// answered as the data/category and data/item XML that CategoriesParser and EventsXmlParser read. Event dates are kept
// relative to the current date (today, or a day of this or next month) and made real at each answer.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class EventsModule extends ContentServer.Module {
	private final JSONArray categories;
	private final JSONArray events;

	EventsModule(JSONObject content) throws JSONException {
		this.categories = content.getJSONArray("categories");
		this.events = content.getJSONArray("events");
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>");
		String path = request.path, query = request.query.get("q");
		// Without a range the lists hold the current month, the range the app starts from.
		String month = new SimpleDateFormat("yyyy-MM-").format(Calendar.getInstance().getTime());
		String from = request.query.containsKey("from") ? request.query.get("from") : month + "01";
		String to = request.query.containsKey("to") ? request.query.get("to") : month + "31";
		boolean known = path.equals("/all") || path.equals("/search") && query != null;
		for (int i = 0; i < categories.length(); i++) {
			JSONObject c = categories.getJSONObject(i);
			if (path.equals("/categories"))
				xml.append("<category><name>").append(ContentServer.esc(c.getString("name"))).append("</name><id>").append(c.getString("id"))
						.append("</id><color>").append(c.getString("color")).append("</color></category>");
			if (path.equals("/category/" + c.getString("id"))) {
				known = true;
				xml.append("<color>").append(c.getString("color")).append("</color>");
			}
		}
		if (path.equals("/categories"))
			return xml.append("</data>").toString();
		for (int i = 0; i < events.length(); i++) {
			JSONObject e = events.getJSONObject(i);
			String day = day(e), color = null;
			// A category's answer gives its colour once, before the items, as the feed's default.
			for (int j = 0; j < categories.length() && !path.startsWith("/category/"); j++)
				if (categories.getJSONObject(j).getString("id").equals(e.getString("category")))
					color = categories.getJSONObject(j).getString("color");
			boolean inRange = day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
			boolean wanted = path.equals("/all") && inRange || path.equals("/category/" + e.getString("category")) && inRange
					|| path.equals("/search") && query != null && ContentServer.matches(query, e.getString("title"), e.getString("description"), e.getString("location"));
			if (path.equals("/details/" + e.getInt("id")))
				wanted = known = true;
			if (wanted)
				xml.append("<item><id>").append(e.getInt("id")).append("</id><title>").append(ContentServer.esc(e.getString("title")))
						.append("</title><description>").append(ContentServer.esc(e.getString("description"))).append("</description><admission>")
						.append(ContentServer.esc(e.getString("admission"))).append("</admission><location>").append(ContentServer.esc(e.getString("location")))
						.append("</location><startDate>").append(day).append(" ").append(e.getString("start")).append(":00</startDate><endDate>")
						.append(day).append(" ").append(e.getString("end")).append(":00</endDate><allday>").append(e.optBoolean("allday"))
						.append("</allday>").append(color == null ? "" : "<color>" + color + "</color>").append("</item>");
		}
		if (!known)
			throw new ContentServer.NotFound(path);
		return xml.append("</data>").toString();
	}

	/** The event's day, yyyy-MM-dd: today, or its day of this month (month 0) or the next (month 1). */
	private static String day(JSONObject e) throws JSONException {
		Calendar c = Calendar.getInstance();
		if (!e.optBoolean("today")) {
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.add(Calendar.MONTH, e.getInt("month"));
			c.set(Calendar.DAY_OF_MONTH, Math.min(e.getInt("day"), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}
}
