/*
 * Turns incoming push messages into system notifications, handling one intent at a time on a
 * worker thread. Send-error notices, deleted-message notices and intents with an empty extras
 * bundle produce nothing. A message whose "mpd_notification_type" is "mpd_connect" opens the
 * conversations screen when tapped. A message with no type opens an alert detail screen tagged
 * with a category icon, and any other non-empty type is dropped. Both posting paths wake the
 * screen briefly, then post under a random id, and the receiver's wake lock is released after all
 * branches.
 */
package co.lordador.engage.android.atlantagafire;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Random;

/**
 * IntentService runs onHandleIntent calls one after another off the main thread, so the
 * notification and wake-lock work here does not block the UI.
 */
public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        // The name passed to super labels the worker thread.
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging googleCloudMessaging = GoogleCloudMessaging.getInstance(this);

        // getMessageType sorts the intent into send error, deleted notice or normal message, which
        // picks the branch below.
        String messageType = googleCloudMessaging.getMessageType(intent);

        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                // Send errors are ignored.
            } else if (
                    GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                // Deleted-message notices are ignored.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                String notificationType =  intent.getStringExtra("mpd_notification_type");
                // Only a present, non-empty type reaches the typed branch, and only "mpd_connect"
                // is acted on there; other values leave without a notification.
                if (notificationType != null && !TextUtils.isEmpty(notificationType)) {
                    if (notificationType.equals("mpd_connect")) {
                        String message = intent.getStringExtra("alert");

                        Context context = getApplicationContext();
                        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                        String appName = context.getString(R.string.app_name);
                        Intent notificationIntent = new Intent(context, MPDConnectReportsConversationActivity.class);

                        // The key is the action-bar title extra read by the opened activity, so
                        // its bar shows "Conversations".
                        notificationIntent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Conversations");
                        // NO_HISTORY keeps the opened screen off the back stack once the user
                        // leaves it.
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        Random random = new Random();
                        // nextInt(200) yields 0 to 199 and the +1 shifts that to 1 to 200; two
                        // alerts that draw the same id replace each other in the tray.
                        int notificationId = random.nextInt(200) + 1;

                        notificationIntent.setAction("");

                        // The notification id as request code keeps each shown notification's
                        // PendingIntent; FLAG_CANCEL_CURRENT only replaces one of the same id.
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                        // The title is the app name, the big-text style lets a long alert expand
                        // past one line, and the system default notification sound plays.
                        Notification notification = new Notification.Builder(this)
                                .setSmallIcon(R.drawable.icon)
                                .setContentTitle(appName)
                                .setContentText(message)
                                .setStyle(new Notification.BigTextStyle()
                                        .bigText(message))
                                .setContentIntent(pendingIntent)
                                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                                .build();

                        // AUTO_CANCEL removes the entry when tapped; the LED blinks green 300 ms
                        // on and 1000 ms off, which only takes effect once FLAG_SHOW_LIGHTS is set
                        // below.
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        notification.ledARGB = Color.GREEN;
                        notification.ledOnMS = 300;
                        notification.ledOffMS = 1000;
                        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

                        PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);

                        // Turns the screen on for the arriving alert; this lock times out after
                        // 10 s and is separate from the receiver's wake lock.
                        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "tag");

                        wakeLock.acquire(10000);

                        // Posting under the random id adds a new tray entry instead of replacing
                        // the previous alert, unless the ids collide.
                        notificationManager.notify(notificationId, notification);
                    }
                } else {
                    // Untyped messages: "alert" is the text shown and "id" is forwarded to the
                    // detail screen.
                    String message = intent.getStringExtra("alert");
                    String id = intent.getStringExtra("id");
                    // A missing category defaults to "", which matches none of the cases below.
                    String category = extras.getString("category", "");

                    Context context = getApplicationContext();
                    long when = System.currentTimeMillis();

                    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // This constructor sets the icon, the ticker text shown on arrival and the
                    // post time of now.
                    Notification notification = new Notification(R.drawable.icon, message, when);
                    String appName = context.getString(R.string.app_name);
                    Intent notificationIntent = new Intent(context, NotificationsDetailsActivity.class);
                    // The detail screen receives the id and the message text as extras.
                    notificationIntent.putExtra("EZA_UID", id);
                    notificationIntent.putExtra("EZA_TITLE", message);

                    Integer drawable = null;

                    // A missing or unknown category leaves drawable null, and the null is still
                    // passed as an extra.
                    if (category.toLowerCase().equals("emergency")) {
                        drawable = R.drawable.notification_emergency;
                    } else if (category.toLowerCase().equals("crime")) {
                        drawable = R.drawable.notification_crime;
                    } else if (category.toLowerCase().equals("missing")) {
                        drawable = R.drawable.notification_missing;
                    } else if (category.toLowerCase().equals("weather")) {
                        drawable = R.drawable.notification_weather;
                    } else if (category.toLowerCase().equals("traffic")) {
                        drawable = R.drawable.notification_traffic;
                    } else if (category.toLowerCase().equals("wanted")) {
                        drawable = R.drawable.notification_wanted;
                    }

                    notificationIntent.putExtra("EZA_DRAWABLE", drawable);

                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    Random random = new Random();
                    int notificationId = random.nextInt(200) + 1;
                    // The notification id as request code keeps each shown alert's PendingIntent
                    // live; FLAG_CANCEL_CURRENT only replaces one of the same id.
                    notificationIntent.setAction("foo");

                    PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                    // setLatestEventInfo supplies the expanded title, text and tap intent for this
                    // notification.
                    notification.setLatestEventInfo(this, appName, message, pendingIntent);

                    // Same tap and LED behaviour as the typed branch: cleared on tap, green 300 ms
                    // on, 1000 ms off.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notification.ledARGB = Color.GREEN;
                    notification.ledOnMS = 300;
                    notification.ledOffMS = 1000;
                    notification.flags |= Notification.FLAG_SHOW_LIGHTS;

                    PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);

                    PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "tag");

                    wakeLock.acquire(10000);

                    notificationManager.notify(notificationId, notification);

                    // The extras are read again for the log, so a missing value prints as "null".
                    Log.i("PushAlerts", "Received: " + intent.getStringExtra("alert") + " with id: " + intent.getStringExtra("id"));
                }
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
