package co.lordador.engage.android.atlantagafire;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationsJsonParser extends BaseParser
{
  private String json;

  public NotificationsJsonParser(String paramString)
  {
    this.json = paramString;
  }

  @Override
  public final List parse()
  {
    ArrayList localArrayList = new ArrayList();
    try
    {
      JSONObject localRoot = new JSONObject(this.json);
      try
      {
        JSONArray localJSONArray = localRoot.getJSONArray("results");
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localJSONObject = localJSONArray.getJSONObject(i);
          Alert localNotification = new Alert();
          // getInt throws if "id" is missing or not numeric, and the id is kept as its decimal
          // string.
          localNotification.setId(String.valueOf(localJSONObject.getInt("id")));
          localNotification.setTitle(localJSONObject.getString("title"));
          localNotification.setDescription(localJSONObject.getString("description"));
          localNotification.setCategory(localJSONObject.getString("category"));
          localNotification.setDate(localJSONObject.getString("datetime"));
          localArrayList.add(localNotification.copy());
        }
        return localArrayList;
      }
      catch (JSONException localJSONException)
      {
        // a malformed entry ends parsing; the entries read so far are kept
        localJSONException.printStackTrace();
      }
      return localArrayList;
    }
    catch (Exception localException)
    {
      // An unparsable root or a missing "results" array surfaces as an unchecked RuntimeException.
      throw new RuntimeException(localException);
    }
  }
}
