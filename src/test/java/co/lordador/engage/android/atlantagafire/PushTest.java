/*
 * Checks push registration and delivery. Before each test, ContentServer is started and the alerts
 * module's list of registered ids is cleared, so each test counts only its own subscriptions. The
 * registration tests start the home screen or send a boot broadcast, then read the stored id from
 * shared preferences. push sends a RECEIVE broadcast, runs the GcmIntentService it starts,
 * advances the clock a minute and returns every posted notification. receive cancels all
 * notifications first and expects exactly one to be posted.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import standin.AlertsModule;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private Application app;
	private List<String> subscribed;

	@Before
	public void startStandIn() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Cleared here so ids subscribed by earlier tests do not count.
		subscribed = ((AlertsModule) ContentServer.start().module("/alerts")).registeredIds;
		subscribed.clear();
	}

	@Test
	public void homeRegistersOnceAndSubscribesTheId() throws Exception {
		Robolectric.buildActivity(DashboardAlternativeActivity.class).setup();
		StartApp.settle();
		// The empty default makes a missing id fail the isEmpty check.
		String id = app.getSharedPreferences("DashboardAlternativeActivity", Context.MODE_PRIVATE).getString("registration_id", "");
		assertFalse(id.isEmpty());
		assertEquals("[" + id + "]", subscribed.toString());

		// A second start must not subscribe again, so the list stays at one id.
		Robolectric.buildActivity(DashboardAlternativeActivity.class).setup();
		StartApp.settle();
		assertEquals(1, subscribed.size());
	}

	@Test
	public void aFailedSubscriptionIsSentAgainOnTheNextStart() throws Exception {
		// With the server stopped, the first start's subscription fails.
		ContentServer.stop();
		try {
			Robolectric.buildActivity(DashboardAlternativeActivity.class).setup();
			StartApp.settle();
		} finally {
			// The finally block restarts the server even if startup throws, and re-reads
			// registeredIds from the restarted server's module.
			subscribed = ((AlertsModule) ContentServer.start().module("/alerts")).registeredIds;
		}
		Robolectric.buildActivity(DashboardAlternativeActivity.class).setup();
		StartApp.settle();
		String id = app.getSharedPreferences("DashboardAlternativeActivity", Context.MODE_PRIVATE).getString("registration_id", "");
		// The id stored during the failed start is the one subscribed on this start.
		assertEquals("[" + id + "]", subscribed.toString());
	}

	@Test
	public void bootStartsGcmServiceWhichRegistersAndSubscribes() throws Exception {
		// setPackage limits the boot broadcast to this app's receivers.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		StartApp.settle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GcmService.class.getName(), started.getComponent().getClassName());
		// startCommand(0, 1) passes flags 0 and start id 1.
		Robolectric.buildService(GcmService.class, started).create().startCommand(0, 1);
		StartApp.settle();
		// GcmService keeps its token in a different preferences file and key from the home
		// screen's id.
		String token = app.getSharedPreferences("MPDConnectPreferences", Context.MODE_PRIVATE).getString("MPDRemoteNotificationToken", "");
		assertEquals("[" + token + "]", subscribed.toString());
	}

	/** Delivers a push message; the screen lock it takes has ended a minute later. */
	private List<Notification> push(String... extras) throws Exception {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
		// Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
		// the last key.
		for (int i = 0; i < extras.length; i += 2)
			message.putExtra(extras[i], extras[i + 1]);
		app.sendOrderedBroadcast(message, null);
		StartApp.settle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1);
		StartApp.settle();
		// After a minute of clock time, the wake lock taken for the message must no longer be
		// held.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private Intent receive(String... extras) throws Exception {
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		List<Notification> posted = push(extras);
		assertEquals(1, posted.size());
		// getSavedIntent gives the intent that the notification's content PendingIntent wraps.
		return shadowOf(posted.get(0).contentIntent).getSavedIntent();
	}

	@Test
	public void receivedAlertOpensItsDetailsAndAChatMessageOpensTheReportChat() throws Exception {
		Intent alert = receive("alert", "Road closed", "id", "1042", "category", "traffic");
		assertEquals(NotificationsDetailsActivity.class.getName(), alert.getComponent().getClassName());
		assertEquals("1042", alert.getStringExtra("EZA_UID"));
		assertEquals("Road closed", alert.getStringExtra("EZA_TITLE"));
		// The category "traffic" selects the notification_traffic drawable.
		assertEquals(R.drawable.notification_traffic, alert.getIntExtra("EZA_DRAWABLE", 0));

		// An mpd_connect type routes the notification to the report chat instead of alert details.
		Intent chat = receive("mpd_notification_type", "mpd_connect", "alert", "New reply");
		assertEquals(MPDConnectReportsConversationActivity.class.getName(), chat.getComponent().getClassName());
	}

	@Test
	public void anAlertWithoutCategoryIsShownAndEachShownAlertStillOpens() throws Exception {
		Intent alert = receive("alert", "Hydrant flushing", "id", "1043");
		// Opening the details of an alert with no category must not throw.
		Robolectric.buildActivity(NotificationsDetailsActivity.class, alert).setup();
		assertEquals("1043", alert.getStringExtra("EZA_UID"));
		// push does not cancel first, so the loop also covers the alert posted above; each content
		// intent must still be live.
		for (Notification shown : push("alert", "Road closed", "id", "1042", "category", "traffic"))
			assertFalse(shadowOf(shown.contentIntent).isCanceled());
	}
}
