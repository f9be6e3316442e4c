package co.lordador.engage.android.atlantagafire;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM messages and hands them to GcmIntentService under a wake lock, which the service
 * releases through completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// setComponent makes the intent explicit, so it goes only to GcmIntentService in this
		// package.
		startWakefulService(context, intent.setComponent(new ComponentName(context.getPackageName(), GcmIntentService.class.getName())));
		// RESULT_OK is what an ordered broadcast reports back as this receiver's result.
		setResultCode(Activity.RESULT_OK);
	}
}
