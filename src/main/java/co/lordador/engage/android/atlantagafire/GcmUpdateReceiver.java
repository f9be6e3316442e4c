/*
 * Starts GcmService each time this receiver gets a broadcast and does nothing else.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, GcmService.class);
        context.startService(service);
    }
}
