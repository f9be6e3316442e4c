// Part of the content stand-in (see ContentServer): crimes since a date and a crime's details.
// Each crime's date_occured is "hours_ago" before now, so the content stays recent.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class CrimesModule extends ContentServer.Module {
	private static final String[] TAGS = {"id", "title", "description", "case_number", "date_occured", "block_address",
			"city", "state", "zip", "latitude", "longitude", "incident_id"};
	private final JSONArray crimes;

	CrimesModule(JSONObject content) throws JSONException {
		this.crimes = content.getJSONArray("crimes");
	}

	/** "" with ?from=yyyy-MM-dd: the crimes since that day (UTC); "/id": that crime. As data/item. */
	@Override
	public String answer(ContentServer.Request request) throws Exception {
		String id = request.path.startsWith("/") ? request.path.substring(1) : "";
		String from = request.query.get("from");
		if (from != null)
			new SimpleDateFormat("yyyy-MM-dd").parse(from);
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		StringBuilder xml = new StringBuilder("<data>");
		int found = 0;
		for (int i = 0; i < crimes.length(); i++) {
			JSONObject crime = crimes.getJSONObject(i);
			String occurred = utc.format(new Date(System.currentTimeMillis() - crime.getLong("hours_ago") * 3600000L));
			if (!id.isEmpty() ? !id.equals(crime.get("id").toString()) : from != null && occurred.compareTo(from) < 0)
				continue;
			found++;
			xml.append("<item>");
			for (String tag : TAGS)
				xml.append('<').append(tag).append('>')
						.append(ContentServer.esc(tag.equals("date_occured") ? occurred + " UTC" : crime.get(tag).toString()))
						.append("</").append(tag).append('>');
			xml.append("</item>");
		}
		if (!id.isEmpty() && found == 0)
			throw new ContentServer.NotFound("crime " + id);
		return xml.append("</data>").toString();
	}
}
