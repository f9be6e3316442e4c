/*
 * Follows photos from the home tile to the album list, then an album grid, the viewer and search.
 * grid settles and asserts the grid is visible before any cell is read. tap clicks a cell and
 * checks that the started intent targets PhotoViewerActivity with the tapped position as
 * eza_selected_photo. Image URLs carry their size in the query: 69 by 69 in the grid and 320 by
 * 240 in the viewer.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.ReportCategory;

import greendroid.widget.AsyncImageView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
	/**
	 * Prefix of every image URL that ContentServer serves on localhost port 8321.
	 */
	private static final String IMAGE = "http://localhost:8321/photos/image/";

	/** The grid of activity once the stand-in has answered. */
	private static GridView grid(Activity activity) throws Exception {
		StartApp.settle();
		GridView grid = (GridView) activity.findViewById(R.id.photos_grid);
		// A grid that is still hidden fails here, before its adapter is read.
		assertEquals(View.VISIBLE, grid.getVisibility());
		return grid;
	}

	/** The intent that a tap on the cell at position starts. */
	private static Intent tap(Activity activity, GridView grid, int position) {
		grid.getAdapter().getView(position, null, grid).performClick();
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
		// The default of -1 makes a missing extra fail instead of passing for position 0.
		assertEquals(position, viewer.getIntExtra("eza_selected_photo", -1));
		return viewer;
	}

	@Test
	public void photosTileListsTheAlbumsAndOpensOne() throws Exception {
		ContentServer.start();
		Activity albums = Robolectric.buildActivity(PhotoAlbumsActivity.class, NewsTest.tile("Photos")).setup().get();
		ListView rows = NewsTest.rows(albums);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Station Open House", ((ReportCategory) rows.getAdapter().getItem(1)).text);
		Intent open = NewsTest.tap(albums, rows, 0);
		assertEquals(PhotosActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("12", open.getStringExtra("categoryID"));
		assertEquals("Fire Academy", open.getStringExtra(HomeTest.TITLE));
	}

	@Test
	public void anAlbumShowsItsThumbnailsAndATapOpensTheViewerOnThatPhoto() throws Exception {
		ContentServer.start();
		// The album is opened directly with id 12, the id the Fire Academy row carries in the test
		// above.
		Activity album = Robolectric.buildActivity(PhotosActivity.class, new Intent().putExtra("categoryID", "12")).setup().get();
		GridView grid = grid(album);
		assertEquals(3, grid.getAdapter().getCount());
		AsyncImageView cell = (AsyncImageView) grid.getAdapter().getView(1, null, grid);
		assertEquals(IMAGE + "3498db.png?w=69&h=69", cell.url);
		StartApp.settle();
		assertNotNull(cell.getDrawable());
		// The viewer gets the whole album of three photos, not only the tapped one.
		assertEquals(3, tap(album, grid, 1).getParcelableArrayListExtra("eza_photoArray").size());
	}

	@Test
	public void viewerStartsOnTheTappedPhotoAndItsTitleFollowsThePage() throws Exception {
		ContentServer.start();
		Activity album = Robolectric.buildActivity(PhotosActivity.class, new Intent().putExtra("categoryID", "12")).setup().get();
		Activity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, tap(album, grid(album), 1)).setup().get();
		// Ten milliseconds of main-looper time let the viewer's posted work run before the title
		// is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		View pages = viewer.findViewById(R.id.athletics_paged_view);
		TextView title = (TextView) viewer.findViewById(R.id.gd_action_bar_title);
		// The title is one-based: position 1 shows as "2 of 3".
		assertEquals("2 of 3", title.getText().toString());
		assertEquals(IMAGE + "3498db.png?w=320&h=240", ((AsyncImageView) pages.findViewById(R.id.eza_image)).url);
		// One swipe moves to index 2, so the title and the image both follow to the third photo.
		HomeTest.swipeLeft(pages);
		assertEquals("3 of 3", title.getText().toString());
		assertEquals(IMAGE + "f1c40f.png?w=320&h=240", ((AsyncImageView) pages.findViewById(R.id.eza_image)).url);
	}

	@Test
	public void searchFindsThePhotosWhoseTitleOrDescriptionHoldsTheWordInOneGrid() throws Exception {
		ContentServer.start();
		Intent search = NewsTest.search(Robolectric.buildActivity(PhotoAlbumsActivity.class, NewsTest.tile("Photos")).setup(), "ladder");
		Activity results = Robolectric.buildActivity(PhotosSearchActivity.class, search).setup().get();
		GridView grid = grid(results);
		assertEquals(2, grid.getAdapter().getCount());
		// The photo list passed to the viewer holds the search results, so index 1 is the second
		// match.
		ArrayList photos = tap(results, grid, 1).getParcelableArrayListExtra("eza_photoArray");
		assertEquals(IMAGE + "9b59b6.png?w=320&h=240", ((PhotoItem) photos.get(1)).getLink());
	}
}
