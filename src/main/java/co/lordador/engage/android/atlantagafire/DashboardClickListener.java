/*
 * Opens the screen for the dashboard module at a fixed position in the adapter's items when its
 * button is clicked. The item's type is checked first: a type equal to "url", ignoring case, opens
 * the item's url with ACTION_VIEW. Otherwise the lower-cased title picks an activity class and the
 * extras it gets, each branch setting the action bar title key. A title that matches no branch
 * leaves the intent null, and the click does nothing.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DashboardClickListener implements View.OnClickListener {
	final DashboardAdapter adapter;
	/**
	 * Index into adapter.items captured when the button was bound; the item is read again on each
	 * click, so it reflects the list as it is then.
	 */
	private final int position;

	DashboardClickListener(DashboardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(View view) {
		
		Intent intent = null;

		FeedItem feedItem = (FeedItem) this.adapter.items.get(this.position);
		String moduleTitle = feedItem.getTitle();

		// link modules open their url in the browser
		if (feedItem.getType().toLowerCase().equals("url")) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(feedItem.getUrl()));
		}
		else if (moduleTitle.toLowerCase().equals("news")) {
			intent = new Intent(this.adapter.context, NewsItemsActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.news_module_label));
			
			// category Id
			intent.putExtra("categoryID", "447");
			
		}
		else if (moduleTitle.toLowerCase().equals("making a difference")) {
			intent = new Intent(this.adapter.context, NewsItemsActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "making a difference");
			
			// category Id
			intent.putExtra("categoryID", "410");			
		}
		else if (moduleTitle.toLowerCase().equals("stories")) {
			intent = new Intent(this.adapter.context, NewsItemsActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.recruiting_module_label));
			
			// category Id
			intent.putExtra("categoryID", "346");
			
		}
		else if (moduleTitle.toLowerCase().equals("videos")) {
			// Videos, photos and events open their list screens with no extra beyond the action
			// bar label.
			intent = new Intent(this.adapter.context, VideosCategoriesActivity.class);
			
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.videos_module_label));
			
		}
		else if (moduleTitle.toLowerCase().equals("photos")) {
			intent = new Intent(this.adapter.context, PhotoAlbumsActivity.class);
			
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.photos_module_label));
			
		}
		else if (moduleTitle.toLowerCase().equals("directory")) {
			intent = new Intent(this.adapter.context, DirectoryActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.directory_module_label));			
		}
		else if (moduleTitle.toLowerCase().equals("events")) {
			intent = new Intent(this.adapter.context, EventsCategoriesActivity.class);

			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.events_module_label));
		}
		else if (moduleTitle.toLowerCase().equals("crime stoppers")) {
			intent = new Intent(this.adapter.context, ReportCrimesActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.report_crimes_module_label));
		}
		else if (moduleTitle.toLowerCase().equals("crime maps")) {
			intent = new Intent(this.adapter.context, CrimeMapsActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.crime_maps_module_label));
		}
		else if (moduleTitle.toLowerCase().equals("alerts")) {
			intent = new Intent(this.adapter.context, NotificationsActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", this.adapter.context.getString(R.string.notifications_module_label));
		}
		else if (moduleTitle.toLowerCase().equals("station locations")) {
			intent = new Intent(this.adapter.context, StationsMapsActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Station Locations");
			
			// station type
			intent.putExtra("EZA_STATION_TYPE", "1");

		}
		else if (moduleTitle.toLowerCase().equals("links")) {
			intent = new Intent(this.adapter.context, LinksListActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Links");
		}
		else if (moduleTitle.toLowerCase().equals("file a report")) {
			intent = new Intent(this.adapter.context, FileAReportListActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "File a Report");
		}
		else if (moduleTitle.toLowerCase().equals("submit a report")) {
			intent = new Intent(this.adapter.context, MPDConnectReportsSubmitActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Submit a Report");
		}
		else if (moduleTitle.toLowerCase().equals("report chat")) {
			intent = new Intent(this.adapter.context, MPDConnectReportsConversationActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Report Chat");
		}
		else if (moduleTitle.toLowerCase().equals("social media")) {
			intent = new Intent(this.adapter.context, SocialMediaListActivity.class);
						
			// module label
			intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", "Social Media");
		}
				
		if (intent != null) {
			// Both the browser intent and the in-app intents are started from the adapter's stored
			// context, the same one used to build each explicit intent.
			this.adapter.context.startActivity(intent);
		}
	}
}
