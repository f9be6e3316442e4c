/*
 * Lists the reports stored in a local Realm database as conversations, newest created first, and
 * asks the server for each one's latest conversation data. onCreate opens Realm, registers a
 * change listener and fills the list, then posts one JSON request per report. Replies go to
 * ReportResponseHandler, and UI changes come back through postConversationUpdate on the main
 * thread. The conversations list and the adapter are filled in the same order, so one position
 * indexes both. onDestroy removes the listener before closing Realm.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import greendroid.app.GDListActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.MediaType;

public class MPDConnectReportsConversationActivity extends GDListActivity {
	private LinearLayout emptyLayout;
	private ListView conversationList;
	/**
	 * Holds the ReportRecord behind each row, in adapter order, so a tapped position maps to its
	 * record.
	 */
	List conversations;
	Realm realm;
	private RealmChangeListener realmListener;
	ConversationAdapter adapter;

	// Reloads the stored conversations, newest activity first, into the list.
	void refreshConversations() {
		// Both collections are cleared together so their positions stay aligned after the rebuild.
		this.conversations.clear();
		this.adapter.clear();
		RealmResults<ReportRecord> results = this.realm.where(ReportRecord.class).findAll();
		results.sort("createdDate", Sort.DESCENDING);
		// The empty placeholder shows only when no reports are stored.
		this.emptyLayout.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
		this.conversationList.setVisibility(results.size() > 0 ? View.VISIBLE : View.GONE);
		for (ReportRecord report : results) {
			this.conversations.add(report);
			// The favorite flag set by the messages screen is passed into each row here.
			ConversationItem item = new ConversationItem(report.getCategory(), report.getNotes(), report.getCreatedDate(), report.getNeighborhood(), report.getFavorite());
			this.adapter.add(item);
		}
		// Setting the adapter again makes the list redraw with the rebuilt rows.
		setListAdapter(this.adapter);
	}

	void postConversationUpdate(String reportGuid, String lastMessage, String categoryTitle, String lastActivityAt) {
		// Network callbacks run off the main thread; ReportUpdater applies the update on the UI
		// thread instead.
		runOnUiThread(new ReportUpdater(this, lastActivityAt, reportGuid, categoryTitle, lastMessage));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.setTitle("Conversations");
	    
	    setContentView(R.layout.mpd_connect_reports_conversation);
	    
	    this.emptyLayout = (LinearLayout)findViewById(R.id.empty_modal_layout);
	    this.conversationList = (ListView)findViewById(android.R.id.list);
	    this.conversations = new ArrayList();
	    
	    this.adapter = new ConversationAdapter(this, new ArrayList());
	    setListAdapter(this.adapter);
	    
		RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(this).build();
		realm = Realm.getInstance(realmConfiguration);
	    
	    RealmResults<ReportRecord> results = realm.where(ReportRecord.class).findAll();
	    // Kept in a field so onDestroy can remove this same listener instance.
	    realmListener = new RealmRefreshCallback(this);
		realm.addChangeListener(realmListener);
	    
	    results.sort("createdDate", Sort.DESCENDING);
		refreshConversations();
	    
		// One request per stored report: the record's category value is sent as "id" and its
		// address value as "pass".
		for (ReportRecord report : results) {
	    	OkHttpClient client = new OkHttpClient();
			String url = getString(R.string.kMPDConnectAPIConversationURL);
			JSONObject translatorParams = new JSONObject();
			try {
				String incidentId = report.getCategory();
				String password = report.getAddress();
				translatorParams.put("id", incidentId);
				translatorParams.put("pass", password);
			} catch (JSONException e) {}
			
			String params = translatorParams.toString();
			// Passed to the handler so each response can be matched to its report.
			final String reportGuid = report.getCategory();
			RequestBody reqbody = RequestBody.create(params, JSON_MEDIA_TYPE);
			client.newCall(new Request.Builder().url(url).post(reqbody).build()).enqueue(new ReportResponseHandler(this, reportGuid));
		} 
 	}
	
	@Override
	protected final void onListItemClick(ListView listView, int position) {
		// Opens the chat for the tapped row, passing the category value that the messages screen
		// uses as its lookup key.
		Intent replyIntent = new Intent(this, MPDConnectReportsMessagesActivity.class);
		replyIntent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Chat");
		ReportRecord report = (ReportRecord)this.conversations.get(position);
  	  	replyIntent.putExtra("MPD_REPORT_UID", report.getCategory());
  	  	startActivity(replyIntent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The listener is removed before close, so no change callback reaches a closed Realm.
		realm.removeChangeListener(realmListener);
		
		realm.close();
	}
	
	/**
	 * Content type of every JSON body posted by this screen.
	 */
	public static final MediaType JSON_MEDIA_TYPE 
    = MediaType.parse("application/json; charset=utf-8");
}
