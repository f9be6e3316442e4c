package co.lordador.engage.android.atlantagafire;

import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the single-report HTTP response and passes the latest message, category and activity
 * time to the activity.
 */
final class ReportResponseHandler
    implements a.h
{

    final MPDConnectReportsConversationActivity activity;
    private final String reportGuid;

    ReportResponseHandler(MPDConnectReportsConversationActivity mpdconnectreportsconversationactivity, String s)
    {
        activity = mpdconnectreportsconversationactivity;
        reportGuid = s;
    }

    public final void a()
    {
    }

    /**
     * Any JSONException, such as a missing "report" or a missing field, is swallowed, and the
     * activity is not updated.
     */
    public final void a(a.ar httpresponse)
        throws IOException
    {
        String s = httpresponse.e().d();
        JSONObject jsonobject;
        try
        {
            jsonobject = new JSONObject(s);
            Log.d("JSON RESPONSE", s);
            JSONObject jsonobject1 = jsonobject.getJSONObject("report");
            s = jsonobject1.getString("last_message");
            String s1 = jsonobject1.getString("category_title");
            String s2 = jsonobject1.getString("last_activity_at");
            // All three fields must be present; getString throws when a key is absent.
            activity.postConversationUpdate(reportGuid, s, s1, s2);
            return;
        }
        catch (JSONException jsonexception) { }
    }
}
