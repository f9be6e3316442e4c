/*
 * Opens each list screen with a title intent, taps a row by its visible text and checks the intent
 * it starts. Links, social media and report forms give view intents, and the directory gives dial
 * or view intents. The officer screen leads to a guide book whose entry opens an HTML page. open
 * builds the activity and then calls StartApp.settle, so rows that arrive after creation are
 * present before tap looks for them. tap searches each row's view tree for a TextView showing
 * exactly the given text and clicks the first such row.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ContentServer;

/** Links, social media, file a report, directory, virtual police officer and guide book. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * Setup runs first and settle second; the other order would settle before the screen had asked
	 * for anything.
	 */
	private static Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		StartApp.settle();
		return activity;
	}

	/** The intent of the home tile (or list row) that opens screen. */
	private static Intent tile(Class<?> screen, String title) {
		// The key is the same string as HomeTest.TITLE.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", title);
	}

	/** Taps the row that shows text; the intent it started. */
	private static Intent tap(Activity activity, String text) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getCount(); i++)
			if (shows(list.getAdapter().getView(i, null, list), text)) {
				// With a null view, the position is passed as both position and id; the loop stops
				// at the first row that matches.
				list.performItemClick(null, i, i);
				return shadowOf(activity).getNextStartedActivity();
			}
		// A missing row fails the test at once instead of handing a null intent to the caller.
		throw new AssertionError("no row shows " + text);
	}

	private static boolean shows(View view, String text) {
		// contentEquals compares characters against any CharSequence, so styled text still
		// matches; there is no trimming or case folding.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
			return true;
		// Children are searched depth first, so a label nested inside a row layout is found too.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (shows(((ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}

	private static void assertView(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void linksOpenTheirUrl() throws Exception {
		assertView("https://www.smart911.com/", tap(open(LinksListActivity.class, tile(LinksListActivity.class, "Links")), "SMART911"));
	}

	@Test
	public void socialMediaOpensThePage() throws Exception {
		assertView("https://www.instagram.com/sampleagency", tap(open(SocialMediaListActivity.class, tile(SocialMediaListActivity.class, "Social Media")), "Instagram"));
	}

	@Test
	public void fileAReportOpensTheFormWithItsDashedLabel() throws Exception {
		Activity list = open(FileAReportListActivity.class, tile(FileAReportListActivity.class, "File a Report"));
		assertView("https://secure.coplogic.com/dors/app?service=external/StartReport&sp=126731402&sp=126733668", tap(list, "Criminal Mischief \u2013 Vandalism and Graffiti"));
	}

	@Test
	public void directoryDialsPhonesAndOpensUrls() throws Exception {
		// The directory's contacts come from ContentServer, so it is started before the screen
		// opens.
		ContentServer.start();
		Activity directory = open(DirectoryActivity.class, tile(DirectoryActivity.class, "Directory"));
		Intent dial = tap(directory, "Police Non-Emergency");
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:404-555-0199", dial.getDataString());
		// A url contact shows its url under the title, and a tap opens it.
		assertView("https://www.example.org/burn-permits", tap(directory, "https://www.example.org/burn-permits"));
	}

	@Test
	public void officerTopicOpensItsGuideBook() throws Exception {
		// This screen is opened without a title extra, unlike the others.
		Intent book = tap(open(VirtualPoliceOfficerActivity.class, new Intent(RuntimeEnvironment.getApplication(), VirtualPoliceOfficerActivity.class)), "Fraud");
		assertEquals(MPDGuideBookActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("fraud", book.getStringExtra("EZA_FILENAME"));
	}

	@Test
	public void guideBookEntryShowsItsHtmlBody() throws Exception {
		Intent entry = tap(open(MPDGuideBookActivity.class, tile(MPDGuideBookActivity.class, "Fraud").putExtra("EZA_FILENAME", "fraud")), "Identity theft");
		WebView page = (WebView) open(MPDGuideBookDetailsActivity.class, entry).findViewById(R.id.eza_webview);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("change your passwords"));
		// Without the body, the details look the entry up in the topic's file by its id.
		entry.removeExtra("EZA_DESCRIPTION");
		// The same entry intent, now without the body extra, must render the same text.
		page = (WebView) open(MPDGuideBookDetailsActivity.class, entry).findViewById(R.id.eza_webview);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("change your passwords"));
	}
}
