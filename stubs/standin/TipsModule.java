// Part of the content stand-in (see ContentServer): crime tip submission. A posted JSON tip for a
// known agency is stored with the next TipID, which is answered as {"TipID": ...}.
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class TipsModule extends ContentServer.Module {
	private final JSONArray agencies;
	private int nextId;
	/** The stored tips, each with its TipID. */
	public final List<JSONObject> tips = new ArrayList<JSONObject>();

	TipsModule(JSONObject content) throws JSONException {
		this.agencies = content.getJSONArray("agencies");
		this.nextId = content.getInt("first_tip_id");
	}

	@Override
	public synchronized String answer(ContentServer.Request request) throws Exception {
		if (!"POST".equals(request.method))
			throw new ContentServer.NotFound(request.method + " " + request.path);
		JSONObject tip = new JSONObject(request.body);
		boolean known = false;
		for (int i = 0; i < agencies.length(); i++)
			known |= agencies.getString(i).equals(tip.getString("TargetAgencyID"));
		if (!known)
			throw new ContentServer.Refused("agency " + tip.getString("TargetAgencyID"));
		if (tip.getString("CrimeDescription").isEmpty() || tip.getString("Password").isEmpty())
			throw new IllegalArgumentException("a tip has a CrimeDescription and a Password");
		tip.put("TipID", String.valueOf(nextId++));
		tips.add(tip);
		return new JSONObject().put("TipID", tip.getString("TipID")).toString();
	}
}
