/*
 * Robolectric tests of the alerts screens. The home screen's Alerts tile opens
 * NotificationsActivity, and its rows open NotificationsDetailsActivity with the alert id in
 * EZA_UID. The first test reads ContentServer's data. Two others swap ContentServer for a local
 * HttpServer from serve, which answers every path with one fixed body, and then restart
 * ContentServer in finally so later tests find it running. After each setup, StartApp.settle runs
 * before any view is read, and the last test calls NotificationsJsonParser directly.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.DetailItem;
import com.elvivan.icampus.android.shared.NotificationEntryItem;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
	/**
	 * Builds the dashboard and swipes its paged view left so the Alerts tile can be found, then
	 * returns the intent that tapping the tile starts.
	 */
	private static Intent alertsTile() {
		Activity home = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
		HomeTest.swipeLeft(home.findViewById(R.id.eza_paged_view));
		return HomeTest.tap(home, "Alerts");
	}

	/** Answers every request with body in place of the content stand-in, until stopped. */
	private static HttpServer serve(final String body) throws Exception {
		// ContentServer is stopped first so that its PORT is free to bind here; every caller
		// restarts it in a finally block.
		ContentServer.stop();
		// A backlog of 0 lets HttpServer use the system default queue length.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", ContentServer.PORT), 0);
		server.createContext("/", exchange -> {
			// The header carries the byte length, not the character count, so a non-ASCII body
			// would still be sent whole.
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			// Closing the exchange ends the response, so the client sees the complete body.
			exchange.close();
		});
		server.start();
		return server;
	}

	@Test
	public void alertsTileListsTheAlertsAndARowOpensItsDetails() throws Exception {
		ContentServer.start();
		Intent tile = alertsTile();
		Activity list = Robolectric.buildActivity(NotificationsActivity.class, tile).setup().get();
		StartApp.settle();
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		ListAdapter adapter = rows.getAdapter();
		assertEquals(4, adapter.getCount());
		NotificationEntryItem first = (NotificationEntryItem) adapter.getItem(0);
		assertEquals("Road closed on Peachtree Street", first.title);
		assertEquals(R.drawable.notification_traffic, first.iconResId);
		assertEquals(R.drawable.notification_weather, ((NotificationEntryItem) adapter.getItem(2)).iconResId);
		// Position 1 and id 1 select the second row, whose alert must open with uid 1041 below.
		assertTrue(rows.performItemClick(null, 1, 1));

		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(NotificationsDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1041", open.getStringExtra("EZA_UID"));
		Activity details = Robolectric.buildActivity(NotificationsDetailsActivity.class, open).setup().get();
		StartApp.settle();
		assertEquals("Missing child found", ((TextView) details.findViewById(R.id.directory_details_fullname)).getText().toString());
		ListAdapter detailRows = ((ListView) details.findViewById(android.R.id.list)).getAdapter();
		assertEquals(2, detailRows.getCount());
		assertEquals("date", ((DetailItem) detailRows.getItem(0)).header);
		assertEquals("The 8-year-old reported missing this morning is safe with her family.", ((DetailItem) detailRows.getItem(1)).text);
		// Row 0 is the date header, and the adapter reports it as not clickable.
		assertTrue(!detailRows.isEnabled(0));
	}

	@Test
	public void anAlertOfAnotherCategoryIsListedAndOpensWithoutAnIcon() throws Exception {
		// The body holds one alert whose category matches none of the categories that have icons.
		HttpServer server = serve("{\"results\":[{\"id\":1043,\"title\":\"Hydrant flushing\",\"description\":\"Water may run brown on Oak Street.\",\"category\":\"utilities\",\"datetime\":\"2026-12-12T08:15:00.000-05:00\"}]}");
		try {
			Activity list = Robolectric.buildActivity(NotificationsActivity.class, alertsTile()).setup().get();
			StartApp.settle();
			ListView rows = (ListView) list.findViewById(android.R.id.list);
			// With no icon mapped for the category, iconResId keeps its default of 0.
			assertEquals(0, ((NotificationEntryItem) rows.getAdapter().getItem(0)).iconResId);
			assertTrue(rows.performItemClick(null, 0, 0));
			Activity details = Robolectric.buildActivity(NotificationsDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
			StartApp.settle();
			// The details still build their two rows even though the alert has no icon.
			assertEquals(2, ((ListView) details.findViewById(android.R.id.list)).getAdapter().getCount());
		} finally {
			server.stop(0);
			ContentServer.start();
		}
	}

	@Test
	public void aBodyThatIsNotJsonLeavesTheListAndDetailsLoading() throws Exception {
		// The server answers every request with HTML, so the JSON parsing cannot succeed.
		HttpServer server = serve("<html><body>Service unavailable</body></html>");
		try {
			Activity list = Robolectric.buildActivity(NotificationsActivity.class, alertsTile()).setup().get();
			StartApp.settle();
			// The list never fills, so the loading layout is still visible after settling.
			assertEquals(View.VISIBLE, list.findViewById(R.id.loading_layout).getVisibility());
			// No row exists to tap, so the details intent is built by hand with an id and a title.
			Intent open = new Intent(list, NotificationsDetailsActivity.class).putExtra("EZA_UID", "1042").putExtra("EZA_TITLE", "Road closed");
			Activity details = Robolectric.buildActivity(NotificationsDetailsActivity.class, open).setup().get();
			StartApp.settle();
			assertEquals(View.VISIBLE, details.findViewById(R.id.directory_loading_layout).getVisibility());
		} finally {
			server.stop(0);
			ContentServer.start();
		}
	}

	@Test
	public void parserReadsOffsetDatesAndKeepsTheEntriesBeforeABadOne() {
		// The third entry has no id, so only the two entries before it come back and the fourth is
		// never kept. An id given as a number and one given as a string both read as text.
		List alerts = new NotificationsJsonParser("{\"results\":["
				+ "{\"id\":7,\"title\":\" A \",\"description\":\"d\",\"category\":\"Crime\",\"datetime\":\"2015-06-01T14:30:00.000+0000\"},"
				+ "{\"id\":\"8\",\"title\":\"B\",\"description\":\"d\",\"category\":\"wanted\",\"datetime\":\"2015-06-01T09:30:00.000-05:00\"},"
				+ "{\"title\":\"no id\",\"description\":\"d\",\"category\":\"crime\",\"datetime\":\"2015-06-01T14:30:00.000+0000\"},"
				+ "{\"id\":9,\"title\":\"C\",\"description\":\"d\",\"category\":\"crime\",\"datetime\":\"2015-06-01T14:30:00.000+0000\"}]}").parse();
		assertEquals(2, alerts.size());
		Alert first = (Alert) alerts.get(0);
		assertEquals("7", first.getId());
		// The title is trimmed of its surrounding spaces.
		assertEquals("A", first.getTitle());
		// The category "Crime" selects the crime icon despite its capital letter.
		assertEquals(Integer.valueOf(R.drawable.notification_crime), first.getIcon());
		assertEquals("8", ((Alert) alerts.get(1)).getId());
		// 14:30 at +0000 and 09:30 at -05:00 are the same instant (09:30 + 5 h = 14:30 UTC), so
		// both alerts report the same time ago.
		assertEquals(first.getTimeAgo(), ((Alert) alerts.get(1)).getTimeAgo());
		try {
			// A date with neither milliseconds nor an offset makes parse throw a RuntimeException.
			new NotificationsJsonParser("{\"results\":[{\"id\":1,\"title\":\"T\",\"description\":\"d\",\"category\":\"crime\",\"datetime\":\"2015-06-01 14:30 UTC\"}]}").parse();
			fail("a date without milliseconds and offset is refused");
		} catch (RuntimeException expected) {
		}
	}
}
