/*
 * Registers the device with GoogleCloudMessaging off the main thread, creating the service's GCM
 * instance on first use and registering with its sender id. After a successful registration, the
 * id is stored on the service and written to private shared preferences, then onRegistered and
 * sendRegistrationToServer run in that order. An IOException skips the remaining steps and yields
 * an error text instead. Either status text is logged when the task finishes.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * The task responsible for performing the GCM registration
 *
 */
final class GcmRegistrationTask extends AsyncTask
{
    final GcmService service;


    GcmRegistrationTask (final GcmService service)
    {
        this.service = service;
    }

    private String register()
    {
        String registrationResponse;

        try
        {
            if (this.service.gcm == null)
            {
                this.service.gcm = GoogleCloudMessaging.getInstance(this.service.context);
            }

            // Register.
            this.service.registrationId = this.service.gcm.register(this.service.senderId);

            registrationResponse = "Device registered, registration ID=" + this.service.registrationId;

            // Save registration to shared preferences
            SharedPreferences prefs = this.service.getSharedPreferences("MPDConnectPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("MPDRemoteNotificationToken", this.service.registrationId);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the later steps don't wait on storage.
            editor.apply();
            this.service.onRegistered();
            this.service.sendRegistrationToServer(this.service.context, this.service.registrationId);
        }
        catch (final IOException ex)
        {
            registrationResponse = "Error :" + ex.getMessage();
        }

        return registrationResponse;
    }

    @Override
    protected Object doInBackground(final Object... params)
    {
        return this.register();
    }

    @Override
    protected void onPostExecute(final Object msg)
    {
        Log.i("GcmService", (String) msg);
    }
}
