package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import greendroid.app.GDActivity;
import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Home dashboard: pages the local dashboard feed into grids of itemsPerPage and registers the
 * device for push messages.
 */
public class DashboardAlternativeActivity extends GDActivity {

	// Number of items to show per page in dashboard.
	private static int itemsPerPage = 9;

	// ArrayList to hold our task results - DashboardItem feed items.
	private ArrayList items;

	// PagedView instance.
	private PagedView pagedView;
    PageIndicator pageIndicator;

    String senderId = "";

    AtomicInteger requestCounter = new AtomicInteger();
    ArrayList<GridView> pageViews = new ArrayList<GridView>();

	// ArrayList for our Page Adapters.
	ArrayList pageAdapters = new ArrayList();

	// Private Instance ArrayList to hold dashboard item objects (nested arraylists for each "Page" in paged view).
	private ArrayList pages  = new ArrayList();

	// PagedView Listener.
	private greendroid.widget.PagedView.OnPagedViewChangeListener pagedViewListener = new DashboardPageListener(this);

	/* ---------------- Instance variables ---------------- */

	GoogleCloudMessaging gcm; 
	Context appContext;
    String regId;

	/* ---------------- Helper Methods ---------------- */

	/**
	 * Gets the version code of the application.
	 *
	 * @return the application's version code from the package manager.
	 */
	private static int getAppVersion(Context context) {
	    try {
	        PackageInfo packageInfo = context.getPackageManager()
	                .getPackageInfo(context.getPackageName(), 0);
	        // Stored next to the registration id, so that an app update forces a new registration.
	        return packageInfo.versionCode;
	    } catch (PackageManager.NameNotFoundException e) {
	        // The app's own package always exists, so this is treated as an unrecoverable error.
	        throw new RuntimeException("Could not get package name: " + e);
	    }
	}

	/**
	 * Stores the registration id and the app version code in the preferences.
	 */
	final void storeRegistrationId(Context context, String registrationId) {
	    final SharedPreferences prefs = getGcmPreferences();
	    int appVersion = getAppVersion(context);
	    Log.i("LordaDor ", "Saving regId on app version " + appVersion);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putString("registration_id", registrationId);
	    editor.putInt("appVersion", appVersion);
	    // commit() writes synchronously, so the id is on disk when the method returns.
	    editor.commit();
	}

	/**
	 * Issue a POST request to the server.
	 *
	 * @param endPoint POST address.
	 * @param params request parameters.
	 *
	 * @throws IOException propagated from POST.
	 */
	static void postRequest(String endPoint, Map params) throws IOException {
	    URL url;
	    try {
	        url = new URL(endPoint);
	    } catch (MalformedURLException e) {
	        throw new IllegalArgumentException("invalid url: " + endPoint);
	    }
	    StringBuilder bodyBuilder = new StringBuilder();
	    Iterator iterator = params.entrySet().iterator();
	    // constructs the POST body using the parameters
	    while (iterator.hasNext()) {
	        Map.Entry param = (Map.Entry) iterator.next();
	        // Keys and values are joined as they stand, with no URL encoding, so values containing
	        // '&' or '=' would corrupt the body.
	        bodyBuilder.append(param.getKey()).append('=')
	                .append(param.getValue());
	        if (iterator.hasNext()) {
	            bodyBuilder.append('&');
	        }
	    }
	    String body = bodyBuilder.toString();
	    Log.v("LordaDor ", "Posting request to " + url);
	    // getBytes() uses the platform default charset, while the header declares UTF-8.
	    byte[] bytes = body.getBytes();
	    HttpURLConnection conn = null;
	    try {
	        conn = (HttpURLConnection) url.openConnection();
	        conn.setDoOutput(true);
	        conn.setUseCaches(false);
	        // The length must match the body exactly, or writing the stream fails.
	        conn.setFixedLengthStreamingMode(bytes.length);
	        conn.setRequestMethod("POST");
	        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
	        // post the request
	        OutputStream out = conn.getOutputStream();
	        out.write(bytes);
	        out.close();
	        // handle the response
	        int status = conn.getResponseCode();
	        // Any status other than 200, including other 2xx codes, counts as a failure.
	        if (status != 200) {
	          throw new IOException("Post failed with error code " + status);
	        }
	    } finally {
	        if (conn != null) {
	            conn.disconnect();
	        }
	    }
	}

	/**
	 * Sends the registration id to the alerts subscription endpoint.
	 */
	final void sendRegistrationIdToBackend() {
	    Map params = new HashMap();
	    params.put("reg_id", regId);
	    params.put("device", "android");
	    try {
	        postRequest(getString(R.string.kAlertsAPINotificationSubscribeURL), params);
	    } catch (IOException ex) {
	        // A failed subscription forgets the stored id, so the next start registers and sends again.
	        getGcmPreferences().edit().remove("registration_id").commit();
	    }
	}

	/**
	 * Check the device to make sure it has valid Google Play Services APK.
	 */
	private boolean checkPlayServices() {
	    int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
	    if (resultCode != ConnectionResult.SUCCESS) {
	        if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
	            // 9000 is the request code for the recoverable-error dialog.
	            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
	        } else {

	            int requestCode = 10;
				GooglePlayServicesUtil.getErrorDialog(resultCode, this, requestCode).show();
	        }
	        return false;
	    }
	    return true;
	}


	/**
	 * Gets the current registration id for application on GCM service, if there is one.
	 * <p>
	 * If result is empty, the registration has failed or the app version changed.
	 *
	 * @return registration id, or empty string if the registration is not
	 *         complete.
	 */
	private String getRegistrationId(Context context) {
	    final SharedPreferences prefs = getGcmPreferences();
	    String registrationId = prefs.getString("registration_id", "");
	    // An empty string means not registered; callers test isEmpty rather than null.
	    if (registrationId.isEmpty()) {
	        Log.i("LordaDor", "Registration not found.");
	        return "";
	    }
	    // MIN_VALUE never matches a real version code, so a missing version forces
	    // re-registration.
	    int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
	    if (registeredVersion != getAppVersion(context)) {
	        Log.i("LordaDor", "App version changed.");
	        return "";
	    }
	    return registrationId;
	}

	/**
	 * Preferences are named after this class, so a rename would lose the stored id.
	 */
	final SharedPreferences getGcmPreferences() {
	        // Preferences that hold the GCM registration id.
	        return getSharedPreferences(DashboardAlternativeActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	}

    @Override
    public final boolean onHandleActionBarItemClick(greendroid.widget.ActionBarItem item, int position) {
    	switch (item.getItemId()) {
    	case R.id.action_bar_view_info:
    		Intent intent = new Intent(DashboardAlternativeActivity.this, InfoActivity.class);
            startActivity(intent);
            return true;
    	default:
            return super.onHandleActionBarItemClick(item, position);
    	}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Active View.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.alternative_dashboard);

        // Set app context ref.
     	appContext = getApplicationContext();

		// GCM Setup - Register with GCM
        senderId = getString(R.string.kGCMSenderID);

		// Action Bar Setup
		h().setType(greendroid.widget.ActionBar.Type.Empty);
        h().setTitle("Home");
        addActionBarItem(h().newActionBarItem(greendroid.widget.NormalActionBarItem.class)
		        .setDrawable(new greendroid.graphics.drawable.ActionBarDrawable(this, R.drawable.ic_action_bar_info)),
				R.id.action_bar_view_info);

		// Set dashboard items.
		// Display in a paged view.
		pagedView = (PagedView)findViewById(R.id.eza_paged_view);
		pagedView.setOnPageChangeListener(pagedViewListener);

		// Load the local dashboard items JSON feed file.
		String contents = null;
		try {
			// Raw JSON Resource R.raw.dashboard_items
			int resId = getResources().getIdentifier(getPackageName() + ":raw/" + "dashboard_items", null, null);
			InputStream inputStream = getResources().openRawResource(resId);
			byte[] buffer = new byte[inputStream.available()];
		    inputStream.read(buffer);
		    // Create a ByteArray output stream for the result.
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    baos.write(buffer);
		    baos.close();
		    inputStream.close();
		    contents = baos.toString();
		} catch (IOException ex) {
		    // The feed contents stay null if the file cannot be read.
		}

	    FeedParser parser = new FeedParser(contents);
		items = parser.parseItems();

		pageAdapters = new ArrayList();
		ArrayList dashboardItems = new ArrayList();
		int processedItems = 0;
		int currentPage = 1;

		Iterator iteratorItems = items.iterator();
		while (iteratorItems.hasNext()) {
			// Fetch the item detail.
		  	FeedItem item = (FeedItem)iteratorItems.next();
		  	// Page of the item: with 9 per page, the 9th item gives ceil(9/9)=1 and the 10th gives
		  	// ceil(10/9)=2.
		  	double pageNumber = Math.ceil((float)(processedItems+1)/itemsPerPage);

			// Items arrive in order, so the page number rises by at most one from one item to the
			// next.
			if (pageNumber == currentPage) {
				dashboardItems.add(item);
			} else {
				// Add this completed page of items to our Pages ArrayList.
				pages.add(dashboardItems);
				// Start over with new ArrayList, increment current page number.
				dashboardItems = new ArrayList();
				dashboardItems.add(item);
				currentPage++;
			}
			processedItems++;
		}
		// Add the last page.
		pages.add(dashboardItems);

		// Iterate pages ArrayList and add a dashboardAdapter for each page.
		for (int i = 0; i < pages.size(); i++) {
			pageAdapters.add(new DashboardAdapter(this, (ArrayList) pages.get(i)));
			// Create a view for the page.
			GridView pageView = new GridView(this);
			pageViews.add(pageView);
		}
		// Set pageIndicator.
		pageIndicator = (PageIndicator)findViewById(R.id.eza_page_indicator);
		pageIndicator.setDotCount(pages.size());
		// Hide if only one page.
		if (pages.size() == 1) {
			pageIndicator.setVisibility(View.GONE);
		}
		// Set the adapter for paging.
		pagedView.setAdapter(new DashboardGridAdapter(this));

		// Check GCM Registration
		// This will start the registration process if needed.

		if (checkPlayServices()) {
	        gcm = GoogleCloudMessaging.getInstance(this);
	        regId = getRegistrationId(appContext);
	        if (regId.isEmpty()) {
	            // Launch the registration task if regId is not available.
	            new GcmRegisterTask(DashboardAlternativeActivity.this).execute((Void) null, (Void) null, (Void) null);
	        }

	        Log.i("LordaDor", "RegID available: " + !regId.isEmpty());

	    } else {

	        Log.i("LordaDor", "No valid Google Play Services APK found.");
	    }

	}

	@Override
    protected void onResume() {
        super.onResume();
        // Rechecks on every resume, so an error dialog can show again after returning.
        checkPlayServices();
    }

}
