/*
 * Handles an HTTP response that carries one message. It reads the 'body' and 'created_at' JSON
 * fields, parses the timestamp and posts an AddMessageRunnable so the message is added on the UI
 * thread. A failed request instead posts a runnable that does nothing.
 */
package co.lordador.engage.android.atlantagafire;

import android.util.Log;

import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import org.joda.time.format.DateTimeFormat;

final class MessagesResponseHandler implements Callback {
    final MPDConnectReportsMessagesActivity activity;

    MessagesResponseHandler(MPDConnectReportsMessagesActivity activity) {
        this.activity = activity;
    }
        @Override
        public void onFailure(Call call, IOException e) {
            activity.runOnUiThread(new MessagesNoOpRunnable(this));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // OkHttp's string() reads the whole body and closes it, so the body can be read only
            // once.
            String responseBody = response.body().string();
            try {
                JSONObject json = new JSONObject(responseBody);
                Log.d("JSON RESPONSE", responseBody);
                final String body = json.getString("body");
                final String createdDate = json.getString("created_at");
                // Whitespace around the timestamp is trimmed first; the pattern needs milliseconds
                // and a numeric zone offset.
                final Date message_created_at = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parseDateTime(createdDate.trim()).toDate();
                activity.runOnUiThread(new AddMessageRunnable(this, body, message_created_at));
            } catch (JSONException e) {

            }

        }
 }
