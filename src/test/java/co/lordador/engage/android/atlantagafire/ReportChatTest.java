/*
 * Checks the report chat screens under Robolectric, using reports submitted through the real
 * submit screen against ContentServer. Each chat test seeds reports with submitTwo, builds the
 * conversation list with conversations, finds rows by title with row, and opens a chat by an item
 * click with open, which builds the activity the list started. StartApp.settle runs after each
 * build or send so that loads and server replies land before anything is asserted. The last test
 * checks CategoryRegistry's icon fallback on its own, with no screen.
 */
package co.lordador.engage.android.atlantagafire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ContentServer;
import standin.ReportsModule;

/** The report chat: the conversations list, a report's messages and a reply. */
@RunWith(RobolectricTestRunner.class)
public class ReportChatTest {
	/** Two reports submitted through the submit screen. */
	private static void submitTwo() throws Exception {
		ContentServer.start();
		// Theft is sent with contact info and Permits anonymously; Permits goes second, so it is
		// the newer of the two.
		SubmitReportTest.send(SubmitReportTest.form(), "Theft", "My bike was taken from the rack", false);
		SubmitReportTest.send(SubmitReportTest.form(), "Permits", "Is a permit needed for a block party?", true);
	}

	/** The screen the "Report Chat" tile opens. */
	private static MPDConnectReportsConversationActivity conversations() throws Exception {
		// Carries the action bar title as the home tile's intent would.
		Intent tile = new Intent(RuntimeEnvironment.getApplication(), MPDConnectReportsConversationActivity.class)
				.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Report Chat");
		MPDConnectReportsConversationActivity list = Robolectric.buildActivity(MPDConnectReportsConversationActivity.class, tile).setup().get();
		// Lets the list finish loading stored reports before callers read conversations or rows.
		StartApp.settle();
		return list;
	}

	private static View row(MPDConnectReportsConversationActivity list, String title) {
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		// Each row is inflated anew from the adapter with no view to reuse, so it reflects the
		// adapter's current data even after the list changed; null is returned when no row has the
		// title, and callers dereference it directly.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title))
				return row;
		}
		return null;
	}

	private static MPDConnectReportsMessagesActivity open(MPDConnectReportsConversationActivity list, int position) throws Exception {
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		// The clicked view is null and the id equals the position; the chat the list starts is
		// taken from the list's shadow, which consumes it.
		rows.performItemClick(null, position, position);
		Intent chat = shadowOf(list).getNextStartedActivity();
		MPDConnectReportsMessagesActivity messages = Robolectric.buildActivity(MPDConnectReportsMessagesActivity.class, chat).setup().get();
		StartApp.settle();
		return messages;
	}

	@Test
	public void theListShowsEveryStoredReportNewestFirstWithTheDepartmentsLastMessageAndAnUnreadDot() throws Exception {
		submitTwo();
		MPDConnectReportsConversationActivity list = conversations();
		// Both submitted reports are listed, newest first by created date.
		assertEquals(2, list.conversations.size());
		assertTrue(((ReportRecord) list.conversations.get(0)).getCreatedDate().after(((ReportRecord) list.conversations.get(1)).getCreatedDate()));
		View theft = row(list, "Theft");
		// A row's description is the department's last message, not the report's text.
		assertEquals("Thank you for your Theft report. It has been passed to the duty officer, who will look into it.",
				((TextView) theft.findViewById(R.id.description)).getText().toString());
		assertEquals(View.VISIBLE, theft.findViewById(R.id.is_read_indicator).getVisibility());
		// The image background colour differs by category, so both rows are checked.
		assertEquals(0xFF2ECC71, ((ColorDrawable) theft.findViewById(R.id.image).getBackground()).getColor());
		assertEquals("moments ago", ((TextView) theft.findViewById(R.id.date)).getText().toString());
		assertEquals(0xFF009933, ((ColorDrawable) row(list, "Permits").findViewById(R.id.image).getBackground()).getColor());
		assertEquals(View.GONE, list.findViewById(R.id.empty_modal_layout).getVisibility());
	}

	@Test
	public void aReportStoredWhileTheListIsEmptyReplacesTheEmptyPlaceholder() throws Exception {
		ContentServer.start();
		MPDConnectReportsConversationActivity list = conversations();
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty_modal_layout).getVisibility());
		// The report is stored while the empty list is open, so the list must update itself
		// without being rebuilt.
		SubmitReportTest.send(SubmitReportTest.form(), "Theft", "My bike was taken from the rack", false);
		StartApp.settle();
		assertEquals(View.GONE, list.findViewById(R.id.empty_modal_layout).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(android.R.id.list).getVisibility());
		assertEquals(1, list.conversations.size());
	}

	@Test
	public void aChatShowsTheReportThenTheRepliesAndIsMarkedRead() throws Exception {
		submitTwo();
		MPDConnectReportsConversationActivity list = conversations();
		// The category title is kept in the record's neighborhood field, as SubmitReportTest also
		// asserts, so this finds the Theft position in the list's order.
		int theft = ((ReportRecord) list.conversations.get(0)).getNeighborhood().equals("Theft") ? 0 : 1;
		MPDConnectReportsMessagesActivity chat = open(list, theft);
		assertEquals("Theft", ((TextView) chat.findViewById(R.id.gd_action_bar_title)).getText().toString());
		// A new report's chat holds two messages: the citizen's own report text first, then the
		// department's reply.
		assertEquals(2, chat.messageAdapter.getCount());
		assertEquals("My bike was taken from the rack", chat.messageAdapter.getItem(0).getText());
		assertTrue(chat.messageAdapter.getItem(0).isFromCitizen());
		assertFalse(chat.messageAdapter.getItem(1).isFromCitizen());
		// Settles again so the read mark reaches the list; row inflates the row anew, so the same
		// list shows it.
		StartApp.settle();
		assertEquals(View.GONE, row(list, "Theft").findViewById(R.id.is_read_indicator).getVisibility());

		// A freshly built list proves the read state was kept, not only changed in memory, while
		// the unopened Permits stays unread.
		MPDConnectReportsConversationActivity again = conversations();
		assertEquals(View.GONE, row(again, "Theft").findViewById(R.id.is_read_indicator).getVisibility());
		assertEquals(View.VISIBLE, row(again, "Permits").findViewById(R.id.is_read_indicator).getVisibility());
	}

	@Test
	public void aSentReplyReachesTheStandInAndShowsAsAnOutgoingBubble() throws Exception {
		submitTwo();
		MPDConnectReportsConversationActivity list = conversations();
		// Position 0 is the newest report, Permits.
		MPDConnectReportsMessagesActivity chat = open(list, 0);
		EditText input = (EditText) chat.findViewById(R.id.mpd_connect_reports_message_text);
		input.setText("It is a red bike with a basket");
		chat.findViewById(R.id.mpd_connect_reports_btn_send).performClick();
		StartApp.settle();
		// A sent reply clears the input and is appended as a third message from the citizen.
		assertEquals("", input.getText().toString());
		assertEquals(3, chat.messageAdapter.getCount());
		assertEquals("It is a red bike with a basket", chat.messageAdapter.getItem(2).getText());
		assertTrue(chat.messageAdapter.getItem(2).isFromCitizen());
		// The record's category field holds the report guid, which keys the server's reports map.
		String guid = ((ReportRecord) list.conversations.get(0)).getCategory();
		// The reply must reach the server too: the report's last reply carries the typed body with
		// reporter as originator.
		JSONArray replies = ((ReportsModule) ContentServer.start().module("/reports")).reports.get(guid).getJSONArray("replies");
		JSONObject last = replies.getJSONObject(replies.length() - 1);
		assertEquals("It is a red bike with a basket", last.getString("body"));
		assertEquals("reporter", last.getString("originator"));
	}

	@Test
	public void categoriesWithoutAnIconOfTheirOwnAndUnknownOnesShowTheOtherIcon() {
		CategoryRegistry categories = new CategoryRegistry();
		// getIconResource returns an Integer, hence the boxed expected values; a known category
		// without its own icon and an unknown name both fall back to the other icon, while commend
		// gets the compliment icon.
		assertEquals(Integer.valueOf(R.drawable.mpd_tips_other), categories.getCategory("Special Events").getIconResource());
		assertEquals(Integer.valueOf(R.drawable.mpd_tips_compliment), categories.getCategory("commend").getIconResource());
		assertEquals(Integer.valueOf(R.drawable.mpd_tips_other), categories.getCategory("Lost Cat").getIconResource());
	}
}
