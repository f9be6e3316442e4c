/*
 * Robolectric tests that drive the video screens against a local ContentServer: the Videos tile
 * opens a category list, a category lists its videos, and a search lists the matching videos under
 * category headers. Each test starts ContentServer first, builds the activity with setup(), and
 * reads its ListView adapter through NewsTest's helpers; a tap returns the intent the row would
 * start. The JVM's default time zone is swapped before every test and put back after, so the date
 * assertions rely on it and later tests keep their own zone.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.EZAListItem2;
import com.elvivan.icampus.android.shared.HeaderItem;
import com.elvivan.icampus.android.shared.ReportCategory;
import com.elvivan.icampus.android.shared.ViewIds;

import greendroid.widget.AsyncImageView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
	/**
	 * The default zone saved before each test and put back in restore; TimeZone.setDefault is
	 * global to the JVM, so leaving it changed would shift dates in later tests.
	 */
	private TimeZone zone;

	/** The device's zone is UTC+14 from the start, as the videos' dates are read. */
	@Before
	public void farEast() {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
	}

	@After
	public void restore() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void videosTileListsTheCategoriesAndOpensOne() throws Exception {
		ContentServer.start();
		Intent tile = NewsTest.tile("Videos");
		// The tile must name the categories screen; the activity is then built from that same
		// intent so its extras reach it.
		assertEquals(VideosCategoriesActivity.class.getName(), tile.getComponent().getClassName());
		Activity categories = Robolectric.buildActivity(VideosCategoriesActivity.class, tile).setup().get();
		ListView rows = NewsTest.rows(categories);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Fire Safety", ((ReportCategory) rows.getAdapter().getItem(0)).text);
		// Tapping row 1, the second category, yields the intent that would open its videos,
		// carrying the category's id and its name as the title.
		Intent open = NewsTest.tap(categories, rows, 1);
		assertEquals(VideosItemsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("22", open.getStringExtra("categoryID"));
		assertEquals("Recruiting", open.getStringExtra(HomeTest.TITLE));
	}

	@Test
	public void aCategoryListsItsVideosWithThumbnailsAndATapViewsTheLink() throws Exception {
		ContentServer.start();
		// A category screen is opened from its id extra alone, without going through the tile.
		Intent category = new Intent().putExtra("categoryID", "21");
		Activity videos = Robolectric.buildActivity(VideosItemsActivity.class, category).setup().get();
		ListView rows = NewsTest.rows(videos);
		assertEquals(2, rows.getAdapter().getCount());
		EZAListItem2 first = (EZAListItem2) rows.getAdapter().getItem(0);
		assertEquals("Kitchen fire basics", first.text);
		// "Plan your escape" is published 2026-12-01 11:00 UTC, which is already Dec 2 at UTC+14.
		String escape = ((EZAListItem2) rows.getAdapter().getItem(1)).date;
		// escape is the failure message, so a mismatch prints the date actually shown.
		assertTrue(escape, escape.startsWith("Dec 2"));
		// getView with no recycled view builds row 0, whose image view gets the thumbnail URL with
		// w=120 and h=90 in its query.
		AsyncImageView thumbnail = (AsyncImageView) rows.getAdapter().getView(0, null, rows).findViewById(ViewIds.itemImage);
		assertEquals("http://localhost:8321/photos/image/d35400.png?w=120&h=90", thumbnail.url);
		// AsyncImageView loads from its URL asynchronously, so the drawable is checked only after
		// StartApp.settle().
		StartApp.settle();
		assertNotNull(thumbnail.getDrawable());
		Intent open = NewsTest.tap(videos, rows, 1);
		// A video row opens its link with ACTION_VIEW rather than an app screen.
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://video.example.org/watch?v=escape-plan", open.getDataString());
	}

	@Test
	public void searchFindsTheVideosWhoseTitleOrDescriptionHoldsTheWord() throws Exception {
		ContentServer.start();
		Intent search = NewsTest.search(Robolectric.buildActivity(VideosCategoriesActivity.class).setup(), "kitchen");
		Activity results = Robolectric.buildActivity(VideosSearchActivity.class, search).setup().get();
		ListView rows = NewsTest.rows(results);
		ListAdapter adapter = rows.getAdapter();
		// Four rows hold the matches grouped under category headers; the Recruiting header is at
		// index 2 and its video at 3.
		assertEquals(4, adapter.getCount());
		assertEquals("Recruiting", ((HeaderItem) adapter.getItem(2)).text);
		// Headers are disabled, so only video rows can be tapped.
		assertFalse(adapter.isEnabled(2));
		// This title lacks "kitchen", so the video matches through its description.
		assertEquals("A day at the academy", ((EZAListItem2) adapter.getItem(3)).text);
		assertEquals("https://video.example.org/watch?v=academy-day", NewsTest.tap(results, rows, 3).getDataString());
	}
}
