/*
 * Chat screen for one stored report that shows the original message, fetches the reply thread and
 * posts new replies. onCreate finds the report by the "MPD_REPORT_UID" extra and makes the
 * original message the first row. It sets the report's favorite flag in Realm and queues the
 * conversation request, whose answer goes to RepliesResponseHandler. The send button's listener
 * leads to sendReply, whose answer goes to MessagesResponseHandler. reportId and reportPass are
 * saved in onCreate and reused by every reply.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import greendroid.app.GDListActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.MediaType;

public class MPDConnectReportsMessagesActivity extends GDListActivity {
	/**
	 * Filled from the report in onCreate; sendReply sends both fields with each reply.
	 */
	private String reportId = "";
	private String reportPass = "";
	MessageAdapter messageAdapter;
	ListView messageList;
	EditText messageInput;
	private Button sendButton;
	private LinearLayout sendLayout;
	private LinkedHashMap messageMap;
	private ReportRecord report = null;
	private Realm realm;
	
	@Override
	protected final void onListItemClick(ListView listView, int position){}

	/**
	 * Builds a JSON body with the saved id and pass, the text and "reporter" as originator. OkHttp
	 * runs the request on its own thread and hands the result to MessagesResponseHandler.
	 */
	final void sendReply(String message) {
		OkHttpClient client = new OkHttpClient();
		String url = getString(R.string.kMPDConnectAPISubmitReplyURL);
		JSONObject translatorParams = new JSONObject();
		try {
			translatorParams.put("id", reportId);
			translatorParams.put("pass", reportPass);
			translatorParams.put("body", message);
			translatorParams.put("originator", "reporter");
			// The name fields are added only while the report's read flag is false; they come from
			// the record's district and beat values.
			if (!report.getRead()) {
				translatorParams.put("firstname", report.getDistrict());
	        	translatorParams.put("lastname", report.getBeat());
			}
		} catch (JSONException e) {}
		
		String params = translatorParams.toString();
		RequestBody reqbody = RequestBody.create(params, JSON_MEDIA_TYPE);
		
		client.newCall(new Request.Builder().url(url).post(reqbody).build()).enqueue(new MessagesResponseHandler(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mpd_connect_reports_messages);
		
		this.sendLayout = (LinearLayout)findViewById(R.id.send_message_layout);
		this.messageList = (ListView)findViewById(android.R.id.list);
		this.sendButton = (Button) findViewById(R.id.mpd_connect_reports_btn_send);
		this.messageInput = (EditText)findViewById(R.id.mpd_connect_reports_message_text);
		this.messageMap = new LinkedHashMap();
	    
	    this.messageAdapter = new MessageAdapter(this, new ArrayList());
	    setListAdapter(this.messageAdapter);
	    
	    this.sendButton.setOnClickListener(new SendMessageListener(this));
	    
		RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(this).build();
		realm = Realm.getInstance(realmConfiguration);
		
	    Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	String reportGuid = extras.getString("MPD_REPORT_UID");
        
	        // The category field is the lookup key, and first() takes the matching record.
	        report = realm.where(ReportRecord.class).equalTo("category", reportGuid).findAll().first();
	        
	        this.setTitle(report.getNeighborhood());
		    
		    // The original message is the first row, built from the record's incidentId and
		    // updatedDate values.
		    ConversationReply originalMessage = new ConversationReply(report.getIncidentId(), report.getUpdatedDate(), true);
		    this.messageAdapter.add(originalMessage);
		    
		    // Realm writes must run inside a transaction; the favorite flag set here shows up in
		    // the conversation list rows.
		    realm.beginTransaction();
		    report.setFavorite(true);
		    realm.commitTransaction();
		    OkHttpClient client = new OkHttpClient();
			String url = getString(R.string.kMPDConnectAPIConversationURL);
			JSONObject translatorParams = new JSONObject();
			try {
				// Saved in fields before the request so that later replies reuse the same
				// credentials.
				this.reportId = report.getCategory();
				this.reportPass = report.getAddress();
				translatorParams.put("id", this.reportId);
				translatorParams.put("pass", this.reportPass);
			} catch (JSONException e) {}
			
			String params = translatorParams.toString();
			RequestBody reqbody = RequestBody.create(params, JSON_MEDIA_TYPE);
			// The thread fetch is asynchronous; RepliesResponseHandler receives this activity to
			// fill the list when the answer arrives.
			client.newCall(new Request.Builder().url(url).post(reqbody).build()).enqueue(new RepliesResponseHandler(this));
        }
	}

	public static final MediaType JSON_MEDIA_TYPE = 
			         MediaType.parse("application/json; charset=utf-8");
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(messageInput.getApplicationWindowToken(),0);
		// Closed last, because the report record read from this Realm cannot be used after close.
		realm.close();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden on every pause, not only when the screen is destroyed.
		imm.hideSoftInputFromWindow(messageInput.getApplicationWindowToken(),0);
	}
}
