/*
 * Turns a JSON object whose results array holds alerts (id, title, description, category,
 * datetime) into a list, building an Alert for each entry and adding a copy of it.
 */
package co.lordador.engage.android.atlantagafire;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationsJsonParser extends BaseParser
{
  private String json;

  public NotificationsJsonParser(String json)
  {
    this.json = json;
  }

  @Override
  public final List parse()
  {
    ArrayList alerts = new ArrayList();
    try
    {
      // Text that is not a JSON object throws here, outside the inner try, and reaches the outer
      // catch, which wraps it in a RuntimeException.
      JSONObject root = new JSONObject(this.json);
      try
      {
        // A missing or non-array results key also lands in the inner catch, which gives an empty
        // list.
        JSONArray results = root.getJSONArray("results");
        for (int i = 0; i < results.length(); i++)
        {
          JSONObject entry = results.getJSONObject(i);
          Alert alert = new Alert();
          alert.setId(String.valueOf(entry.getInt("id")));
          alert.setTitle(entry.getString("title"));
          alert.setDescription(entry.getString("description"));
          alert.setCategory(entry.getString("category"));
          alert.setDate(entry.getString("datetime"));
          alerts.add(alert.copy());
        }
        return alerts;
      }
      catch (JSONException e)
      {
        // a malformed entry ends parsing; the entries read so far are kept
        e.printStackTrace();
      }
      return alerts;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
}
