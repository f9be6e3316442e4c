/*
 * Handles the HTTP response for a single report. It reads the report's last message, category
 * title and last activity time from the JSON and passes them to the conversation activity,
 * together with the report guid given at construction. A failed request and malformed JSON both
 * leave the activity untouched.
 */
package co.lordador.engage.android.atlantagafire;

import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

final class ReportResponseHandler
    implements Callback
{

    final MPDConnectReportsConversationActivity activity;
    private final String reportGuid;

    ReportResponseHandler(MPDConnectReportsConversationActivity mpdconnectreportsconversationactivity, String s)
    {
        activity = mpdconnectreportsconversationactivity;
        reportGuid = s;
    }

    public final void onFailure(Call call, IOException e)
    {
    }

    public final void onResponse(Call call, Response httpresponse)
        throws IOException
    {
        String s = httpresponse.body().string();
        JSONObject jsonobject;
        try
        {
            jsonobject = new JSONObject(s);
            Log.d("JSON RESPONSE", s);
            // The three fields are read from the nested "report" object; if any of them is
            // missing, getString throws JSONException and nothing is passed on.
            JSONObject jsonobject1 = jsonobject.getJSONObject("report");
            s = jsonobject1.getString("last_message");
            String s1 = jsonobject1.getString("category_title");
            String s2 = jsonobject1.getString("last_activity_at");
            // The timestamp is passed on as the raw string, and nothing here parses it.
            activity.postConversationUpdate(reportGuid, s, s1, s2);
            return;
        }
        catch (JSONException jsonexception) { }
    }
}
