// Part of the content stand-in (see ContentServer): the alerts list, an alert's details and the
// push subscription, which keeps the registered ids.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AlertsModule extends ContentServer.Module {
	private final JSONArray alerts;
	public final List<String> registeredIds = new ArrayList<String>();

	AlertsModule(JSONObject content) throws Exception {
		this.alerts = content.getJSONArray("alerts");
	}

	@Override
	public String answer(ContentServer.Request request) throws Exception {
		if (request.path.equals("/subscribe")) {
			Map<String, String> form = ContentServer.parseQuery(request.body);
			if (!"POST".equals(request.method) || form.get("reg_id") == null || form.get("device") == null)
				throw new IllegalArgumentException("reg_id and device are posted");
			synchronized (registeredIds) {
				if (!registeredIds.contains(form.get("reg_id")))
					registeredIds.add(form.get("reg_id"));
			}
			return "OK";
		}
		JSONArray results = new JSONArray();
		String id = request.path.startsWith("/") ? request.path.substring(1) : "";
		for (int i = 0; i < alerts.length(); i++)
			if (id.isEmpty() || id.equals(String.valueOf(alerts.getJSONObject(i).getInt("id"))))
				results.put(alerts.getJSONObject(i));
		if (!id.isEmpty() && results.length() == 0)
			throw new ContentServer.NotFound("alert " + id);
		return new JSONObject().put("results", results).toString();
	}
}
