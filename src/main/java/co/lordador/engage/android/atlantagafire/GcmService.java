package co.lordador.engage.android.atlantagafire;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers the device for push messages in the background (started at boot and after an app
 * update) and sends the registration id to the alerts subscription endpoint.
 */
public class GcmService extends Service {
	GoogleCloudMessaging gcm;
	Context context;
	String registrationId;
	String senderId;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		context = getApplicationContext();
		senderId = getString(R.string.kGCMSenderID);
		new GcmRegistrationTask(this).execute();
		// The service is not sticky. If the process is killed, the system does not restart it on
		// its own.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	final void onRegistered() {
		Log.i("GcmService", "Registered: " + registrationId);
	}

	final void sendRegistrationToServer(Context context, String id) {
		Map params = new HashMap();
		params.put("reg_id", id);
		params.put("device", "android");
		try {
			DashboardAlternativeActivity.postRequest(context.getString(R.string.kAlertsAPINotificationSubscribeURL), params);
		} catch (IOException ex) {
			Log.i("GcmService", "Subscription failed: " + ex.getMessage());
		}
		// The service stops whether the post succeeded or failed. A failure is only logged and not
		// retried.
		stopSelf();
	}
}
