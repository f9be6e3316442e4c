/*
 * Handles the HTTP response that lists a report's replies. It parses the JSON "replies" array into
 * ConversationReply objects and posts a RepliesUpdater on the messages activity's UI thread to
 * append them. A failed request posts NoOpRunnable instead, and malformed JSON posts nothing.
 */
package co.lordador.engage.android.atlantagafire;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import org.joda.time.format.DateTimeFormat;

final class RepliesResponseHandler
    implements Callback
{

    final MPDConnectReportsMessagesActivity activity;

    RepliesResponseHandler(MPDConnectReportsMessagesActivity mpdconnectreportsmessagesactivity)
    {
        activity = mpdconnectreportsmessagesactivity;
    }

    public final void onFailure(Call call, IOException e)
    {
        activity.runOnUiThread(new NoOpRunnable(this));
    }

    public final void onResponse(Call call, Response httpresponse)
        throws IOException
    {
        // string() consumes the whole body, which cannot be read a second time, so the raw text is
        // kept in s for both parsing and logging.
        String s = httpresponse.body().string();
        try
        {
            JSONObject jsonobject1 = new JSONObject(s);
            Log.d("JSON RESPONSE", s);
            JSONArray jsonarray = jsonobject1.getJSONArray("replies");
            ArrayList arraylist = new ArrayList();
            int i = 0;
            while (i < jsonarray.length()) 
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                s = jsonobject.getString("body");
                String s1 = jsonobject.getString("originator");
                String s2 = jsonobject.getString("created_at");
                // Each created_at must match the pattern exactly, including milliseconds and a
                // numeric zone offset. A mismatch throws IllegalArgumentException, which the
                // JSONException catch does not handle, so the exception leaves onResponse.
                Date date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parseDateTime(s2.trim()).toDate();
                Boolean boolean1 = Boolean.valueOf(true);
                // Only an originator of exactly "agency" after trimming marks a reply as not from
                // the citizen; any other value, including "Agency", counts as the citizen's.
                if (s1.trim().equals("agency"))
                {
                    boolean1 = Boolean.valueOf(false);
                }
                arraylist.add(new ConversationReply(s, date, boolean1.booleanValue()));
                i++;
            }
            // OkHttp runs this callback off the main thread, so the list is handed to the UI
            // thread for the adapter change.
            activity.runOnUiThread(new RepliesUpdater(this, arraylist));
            return;
        }
        catch (JSONException jsonexception) { }
    }
}
