/*
 * Starts GcmService on every broadcast it receives, whatever the intent's action, using the
 * receiving context to launch it.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// start the GCM service
		context.startService(new Intent(context, GcmService.class));
	}

}
