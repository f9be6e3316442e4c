/*
 * Covers news from the home tile to its item list, the category list to a category's items, search
 * started from the categories screen, and the three XML parsers called directly. tile, rows and
 * tap are shared with PhotosTest. tile builds a fresh home and clicks the view tagged with the
 * title. rows settles and then returns the list, and tap clicks a position and returns the intent
 * started. search checks that the manifest makes the screen a single-top searchable target. It
 * then clicks the first action-bar item and delivers ACTION_SEARCH through newIntent, as happens
 * to a single-top activity already on top.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.NewsEntryItem;
import com.elvivan.icampus.android.shared.ReportCategory;
import com.elvivan.icampus.android.shared.SectionHeaderItem;
import com.elvivan.icampus.android.shared.ViewIds;

import greendroid.widget.AsyncImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	/** The intent that the home's tile of that title starts. */
	static Intent tile(String title) {
		Activity home = Robolectric.buildActivity(DashboardAlternativeActivity.class).setup().get();
		// The tile is found by a tag equal to its title; if no view carries that tag,
		// findViewWithTag returns null and the click throws.
		home.findViewById(R.id.eza_paged_view).findViewWithTag(title).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/** The list of activity once the stand-in has answered. */
	static ListView rows(Activity activity) throws Exception {
		StartApp.settle();
		return (ListView) activity.findViewById(android.R.id.list);
	}

	/** The intent that a tap on the row at position starts. */
	static Intent tap(Activity activity, ListView rows, int position) {
		// performItemClick returns true only when an item-click listener ran, so a list with no
		// listener fails here rather than later on a null intent.
		assertTrue(rows.performItemClick(null, position, position));
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Taps the search item of a categories screen, which the manifest makes the single-top target
	 * of the system search, then delivers the query to it as the system search does.
	 */
	static Intent search(ActivityController<? extends greendroid.app.GDActivity> controller, String query) throws Exception {
		Activity activity = controller.get();
		// GET_META_DATA is needed, or metaData would not be filled in for the searchable check
		// below.
		ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
		assertEquals(R.xml.searchable, info.metaData.getInt("android.app.searchable"));
		boolean filtered = false;
		// The query is limited to this app's package; |= keeps the flag set once any entry names
		// this activity's class.
		for (ResolveInfo target : activity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SEARCH).setPackage(activity.getPackageName()), 0))
			filtered |= target.activityInfo.name.equals(activity.getClass().getName());
		assertTrue(filtered);
		// The click handler must report the item handled.
		assertTrue(controller.get().onHandleActionBarItemClick(controller.get().h().getItem(0), 0));
		// newIntent hands the search to the existing activity rather than building a new one,
		// which is how a single-top target receives it.
		controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
		Intent search = shadowOf(controller.get()).getNextStartedActivity();
		// The query passes through as given, surrounding spaces included, under EZA_SEARCH_STRING.
		assertEquals(query, search.getStringExtra("EZA_SEARCH_STRING"));
		return search;
	}

	@Test
	public void newsTileListsTheCategoryItemsWithTheirImagesAndARowOpensItsLink() throws Exception {
		ContentServer.start();
		Intent tile = tile("News");
		assertEquals("447", tile.getStringExtra("categoryID"));
		Activity items = Robolectric.buildActivity(NewsItemsActivity.class, tile).setup().get();
		ListView rows = rows(items);
		// Category 447 gives three items from ContentServer.
		assertEquals(3, rows.getAdapter().getCount());
		NewsEntryItem first = (NewsEntryItem) rows.getAdapter().getItem(0);
		assertEquals("Free smoke alarms for city homes", first.text);
		AsyncImageView image = (AsyncImageView) rows.getAdapter().getView(0, null, rows).findViewById(ViewIds.itemImage);
		// The row asks for a 120 by 90 thumbnail; the second settle lets the image load before its
		// drawable is checked.
		assertEquals("http://localhost:8321/photos/image/c0392b.png?w=120&h=90", image.url);
		StartApp.settle();
		assertNotNull(image.getDrawable());
		Intent open = tap(items, rows, 2);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://www.example.org/news/winter-heating-safety", open.getDataString());
	}

	@Test
	public void categoriesScreenListsTheCategoriesAndOpensOne() throws Exception {
		ContentServer.start();
		Activity categories = Robolectric.buildActivity(NewsCategoriesActivity.class).setup().get();
		ListView rows = rows(categories);
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("Stories", ((ReportCategory) rows.getAdapter().getItem(2)).text);
		Intent open = tap(categories, rows, 1);
		assertEquals(NewsItemsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("410", open.getStringExtra("categoryID"));
		assertEquals("Making a Difference", open.getStringExtra(HomeTest.TITLE));
		// Following the opened intent, category 410 lists two items.
		assertEquals(2, rows(Robolectric.buildActivity(NewsItemsActivity.class, open).setup().get()).getAdapter().getCount());
	}

	@Test
	public void searchFindsTheTwoItemsWithTheWordUnderTheirCategory() throws Exception {
		ContentServer.start();
		Intent search = search(Robolectric.buildActivity(NewsCategoriesActivity.class).setup(), " Smoke ");
		Activity results = Robolectric.buildActivity(NewsSearchActivity.class, search).setup().get();
		ListView rows = rows(results);
		ListAdapter adapter = rows.getAdapter();
		// Three rows: a section header at 0 followed by two items; the header is disabled, so row
		// 1 is the first item that can be tapped.
		assertEquals(3, adapter.getCount());
		assertEquals("News", ((SectionHeaderItem) adapter.getItem(0)).text);
		assertFalse(adapter.isEnabled(0));
		assertEquals("Winter heating safety", ((NewsEntryItem) adapter.getItem(2)).text);
		assertEquals("https://www.example.org/news/free-smoke-alarms", tap(results, rows, 1).getDataString());
	}

	@Test
	public void parsersReadTheirPathsResetSearchItemsAndRefuseABadLink() {
		// The item nested under <x> is not counted, so only items directly under the root are
		// read; the title " A " comes back trimmed as "A".
		List items = new NewsItemParser("<data><item><title> A </title><link>https://h/a</link><description>d</description>"
				+ "<published>2014-01-02 10:00:00 UTC</published><image_url>https://h/i.png</image_url></item>"
				+ "<x><item><title>nested</title></item></x></data>").parse();
		assertEquals(1, items.size());
		assertEquals("A", ((NewsItem) items.get(0)).getTitle());
		// The id " 447 " is trimmed to "447".
		assertEquals("447", ((NewsCategory) new CategoryParser("<data><category><name>N</name><id> 447 </id></category></data>").parse().get(0)).getId());
		// The search parser groups items under each category by uid; T2 has no link element, so
		// its getLink is null.
		List found = new NewsSearchParser("<data><category><uid>7</uid><name>N</name><items><item><title>T1</title><link>https://h/1</link></item>"
				+ "<item><title>T2</title></item></items></category><category><uid>8</uid><name>M</name><items><item><title>T3</title></item></items></category></data>").parse();
		NewsCategory first = (NewsCategory) found.get(0);
		assertEquals("7", first.getId());
		assertEquals(2, first.getItems().size());
		assertNull(((NewsItem) first.getItems().get(1)).getLink());
		assertEquals(1, ((NewsCategory) found.get(1)).getItems().size());
		// Any RuntimeException from the parse counts as the expected refusal of "not a link".
		try {
			new NewsItemParser("<data><item><link>not a link</link></item></data>").parse();
			fail("a link that is no URL fails the parse");
		} catch (RuntimeException expected) {
		}
	}
}
