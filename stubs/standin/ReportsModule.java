// Part of the content stand-in (see ContentServer): report submission, conversations and replies.
// A submitted report gets its guid and password and is stored with its replies; whenever its
// conversation is asked for while the reporter spoke last, the department answers with its next
// reply from the content. Dates are in the yyyy-MM-dd'T'HH:mm:ss.SSSZ form the app parses.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class ReportsModule extends ContentServer.Module {
	private static final String[] ECHOED = {"body", "category_title", "firstname", "lastname", "email", "phone_number",
			"is_anonymous", "gps_enabled", "latitude", "longitude", "has_media", "media_url"};
	private final JSONObject content;
	/** The stored reports by guid, each with its "replies". */
	public final Map<String, JSONObject> reports = new LinkedHashMap<String, JSONObject>();

	ReportsModule(JSONObject content) {
		this.content = content;
	}

	@Override
	public synchronized String answer(ContentServer.Request request) throws Exception {
		JSONObject posted = new JSONObject(request.body);
		if (request.path.equals("/submit")) {
			JSONObject report = new JSONObject();
			for (String key : ECHOED)
				report.put(key, posted.get(key));
			long now = System.currentTimeMillis();
			report.put("report_guid", UUID.randomUUID().toString()).put("password", UUID.randomUUID().toString().substring(0, 8))
					.put("status", content.getString("status")).put("created_at", date(now)).put("last_activity_at", date(now))
					.put("last_message", report.getString("body")).put("replies", new JSONArray());
			reports.put(report.getString("report_guid"), report);
			JSONObject answer = new JSONObject(report.toString());
			answer.remove("replies");
			return answer.toString();
		}
		JSONObject report = reports.get(posted.getString("id"));
		if (report == null)
			throw new ContentServer.NotFound(posted.getString("id"));
		if (!report.getString("password").equals(posted.getString("pass")))
			throw new ContentServer.Refused("wrong password");
		JSONArray replies = report.getJSONArray("replies");
		if (request.path.equals("/reply"))
			return add(report, posted.getString("body"), "reporter").toString();
		if (!request.path.equals("/conversation"))
			throw new ContentServer.NotFound(request.path);
		if (replies.length() == 0 || !replies.getJSONObject(replies.length() - 1).getString("originator").equals("agency")) {
			JSONArray texts = content.getJSONArray("replies");
			int answered = 0;
			for (int i = 0; i < replies.length(); i++)
				if (replies.getJSONObject(i).getString("originator").equals("agency"))
					answered++;
			add(report, texts.getString(answered % texts.length()).replace("{category}", report.getString("category_title")), "agency");
		}
		JSONObject part = new JSONObject().put("last_message", report.getString("last_message"))
				.put("category_title", report.getString("category_title")).put("last_activity_at", report.getString("last_activity_at"))
				.put("status", report.getString("status"));
		return new JSONObject().put("report", part).put("replies", replies).toString();
	}

	/** Appends a reply, a moment after the last activity at least, and makes it the report's last message. */
	private JSONObject add(JSONObject report, String body, String originator) throws Exception {
		long at = Math.max(System.currentTimeMillis(), parse(report.getString("last_activity_at")) + 1);
		JSONObject reply = new JSONObject().put("body", body).put("originator", originator).put("created_at", date(at));
		report.getJSONArray("replies").put(reply);
		report.put("last_message", body).put("last_activity_at", date(at));
		return reply;
	}

	private static String date(long time) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(time));
	}

	private static long parse(String date) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(date).getTime();
	}
}
