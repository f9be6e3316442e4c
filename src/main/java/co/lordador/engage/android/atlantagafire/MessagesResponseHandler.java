package co.lordador.engage.android.atlantagafire;

import android.util.Log;

import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the messages request. Both callbacks arrive off the UI thread, so any view work is
 * posted through runOnUiThread.
 */
final class MessagesResponseHandler implements a.h {
    final MPDConnectReportsMessagesActivity activity;

    MessagesResponseHandler(MPDConnectReportsMessagesActivity activity) {
        this.activity = activity;
    }
        @Override
        public void a() {
            // The failure path posts a runnable that does nothing, so a failed request leaves the
            // message list unchanged.
            activity.runOnUiThread(new MessagesNoOpRunnable(this));
        }

        @Override
        public void a(a.ar response) throws IOException {
            String responseBody = response.e().d();
            try {
                JSONObject json = new JSONObject(responseBody);
                Log.d("JSON RESPONSE", responseBody);
                // A missing "body" or "created_at" key throws JSONException, and the message is
                // then dropped without any UI update.
                final String body = json.getString("body");
                final String createdDate = json.getString("created_at");
                final Date message_created_at = org.a.a.d.a_2.a("yyyy-MM-dd'T'HH:mm:ss.SSSZ").b(createdDate.trim()).e();
                // The adapter and list may only be touched on the UI thread.
                activity.runOnUiThread(new AddMessageRunnable(this, body, message_created_at));
            } catch (JSONException e) {

            }

        }
 }
