/*
 * Registers the device for Google Cloud Messaging on a background thread, writing into the owning
 * activity's shared fields: it creates the messaging client if none exists, stores the returned
 * registration ID, persists it, then sends it to the backend. The resulting status text is logged
 * on the main thread.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

final class GcmRegisterTask extends AsyncTask {
    final DashboardAlternativeActivity activity;

    GcmRegisterTask(DashboardAlternativeActivity a) {
        super();
        this.activity = a;
    }
    @Override
    protected final Object doInBackground(Object[] args) {
        return this.registerDevice();
    }

    @Override
    protected final void onPostExecute(Object regId) {
        Log.i("Dashboard ", (String) regId);
    }

    private String registerDevice() {
        String msg;
        // Runs on the background thread
        try {
            if (this.activity.gcm == null)
                this.activity.gcm = GoogleCloudMessaging.getInstance(this.activity.appContext);

            this.activity.regId = this.activity.gcm.register(activity.senderId);
            msg = "Device registered, registration ID=" + activity.regId;

            // Persist the regID
            this.activity.storeRegistrationId(activity.appContext, activity.regId);

            this.activity.sendRegistrationIdToBackend();
        } catch (IOException ex) {
            // On an IOException the steps after the failing call are skipped, and the error text
            // is what gets logged.
            msg = "Error :" + ex.getMessage();
        }
        return msg;
    }
}
