/*
 * Drives the home dashboard under Robolectric: it reads the tile labels of the paged grid, taps
 * tiles by label, swipes to the second page and checks the intent each tap starts. The helpers
 * tiles and tap both read the first child of the paged view as a GridView and build each cell
 * through its adapter, so they see the page currently on screen. A test must call swipeLeft
 * between reading page one and page two. Each started intent is taken from the shadow activity's
 * queue, one per tap. The last test opens the info screen from the first action-bar item and
 * checks its version text, feedback, share and more buttons.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import greendroid.widget.PagedView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Extra key under which a started intent carries the screen title; NewsTest and PhotosTest
	 * compare against it too.
	 */
	static final String TITLE = "greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE";

	private static List<String> tiles(Activity home) {
		// Child 0 of the paged view is read as the grid of the page on screen; after swipeLeft the
		// same lookup yields the second page's labels, as the first test asserts.
		GridView grid = (GridView) ((ViewGroup) home.findViewById(R.id.eza_paged_view)).getChildAt(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			titles.add(((Button) grid.getAdapter().getView(i, null, grid)).getText().toString());
		return titles;
	}

	static void swipeLeft(View view) {
		long t = SystemClock.uptimeMillis();
		// A leftward drag from x=300 through 150 to 20, 280 pixels in 100 ms, while y drifts only
		// 5 pixels so the gesture reads as horizontal. All three events share the down time t,
		// which marks them as one gesture.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 205, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, 205, 0));
	}

	static Intent tap(Activity home, String title) {
		GridView grid = (GridView) ((ViewGroup) home.findViewById(R.id.eza_paged_view)).getChildAt(0);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			Button tile = (Button) grid.getAdapter().getView(i, null, grid);
			// Every cell whose label matches is clicked, not just the first; if none matches,
			// nothing is clicked and the call below returns an earlier queued intent or null.
			if (tile.getText().toString().equals(title))
				tile.performClick();
		}
		// getNextStartedActivity removes the oldest queued intent, so one read per tap keeps later
		// reads lined up with their taps.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void homePagesTheRawTilesNineAPageAndATileOpensItsScreen() {
		Activity home = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
		assertEquals("[News, Making a Difference, Stories, Videos, Photos, Directory, Events, Crime Stoppers, Crime Maps]", tiles(home).toString());
		Intent news = tap(home, "News");
		assertEquals(NewsItemsActivity.class.getName(), news.getComponent().getClassName());
		assertEquals("447", news.getStringExtra("categoryID"));
		assertEquals("News", news.getStringExtra(TITLE));

		swipeLeft(home.findViewById(R.id.eza_paged_view));
		assertEquals("[Alerts, Station Locations, Links, File a Report, Submit a Report, Report Chat, Social Media, Website]", tiles(home).toString());
		Intent stations = tap(home, "Station Locations");
		assertEquals(StationsMapsActivity.class.getName(), stations.getComponent().getClassName());
		assertEquals("1", stations.getStringExtra("EZA_STATION_TYPE"));
		Intent site = tap(home, "Website");
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("https://www.example.org/", site.getDataString());
	}

	@Test
	public void everyTileTitleRoutesToItsScreen() {
		Activity home = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
		String[][] routes = { { "Making a Difference", "NewsItemsActivity" }, { "Stories", "NewsItemsActivity" }, { "Videos", "VideosCategoriesActivity" },
				{ "Photos", "PhotoAlbumsActivity" }, { "Directory", "DirectoryActivity" }, { "Events", "EventsCategoriesActivity" },
				{ "Crime Stoppers", "ReportCrimesActivity" }, { "Crime Maps", "CrimeMapsActivity" } };
		for (String[] route : routes)
			assertEquals(route[0], route[1], tap(home, route[0]).getComponent().getShortClassName().substring(1));
		// Station Locations and Website are left out of the second table because the first test
		// already checks their intents.
		swipeLeft(home.findViewById(R.id.eza_paged_view));
		String[][] page2 = { { "Alerts", "NotificationsActivity" }, { "Links", "LinksListActivity" }, { "File a Report", "FileAReportListActivity" },
				{ "Submit a Report", "MPDConnectReportsSubmitActivity" }, { "Report Chat", "MPDConnectReportsConversationActivity" },
				{ "Social Media", "SocialMediaListActivity" } };
		for (String[] route : page2)
			assertEquals(route[0], route[1], tap(home, route[0]).getComponent().getShortClassName().substring(1));
	}

	@Test
	public void infoItemOpensTheInfoScreenWithVersionFeedbackShareAndMore() throws Exception {
		DashboardAlternativeActivity home = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
		// Clicks the view of item 0 returned by h() and reads the intent it starts.
		home.h().getItem(0).getItemView().performClick();
		Intent info = shadowOf(home).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());

		Activity screen = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
		assertEquals("release: 1.0", ((TextView) screen.findViewById(R.id.eza_text)).getText().toString());
		assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.push_for_help)).getDrawable());
		// Registers an activity that accepts ACTION_SEND of text/plain in the default category, so
		// the intents built by feedback and share have a target to resolve to.
		ComponentName textApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
		IntentFilter sendsText = new IntentFilter(Intent.ACTION_SEND, "text/plain");
		sendsText.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(screen.getPackageManager()).addActivityIfNotPresent(textApp);
		shadowOf(screen.getPackageManager()).addIntentFilterForActivity(textApp, sendsText);
		screen.findViewById(R.id.eza_info_feedback).performClick();
		// The started intent wraps the one to send in EXTRA_INTENT, so the checks read that inner
		// intent.
		Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(textApp, mail.resolveActivity(screen.getPackageManager()));
		screen.findViewById(R.id.eza_info_share).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(screen.getString(R.string.kProjectShareButtonDescription), share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(textApp, share.resolveActivity(screen.getPackageManager()));
		screen.findViewById(R.id.eza_info_more).performClick();
		assertEquals("https://www.example.org/about", shadowOf(screen).getNextStartedActivity().getDataString());
		// Null here shows the three clicks started exactly three activities.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
