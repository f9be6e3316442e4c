package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;
import com.elvivan.icampus.android.shared.NotificationEntryItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

import java.util.List;

/**
 * Lists notifications and alerts; each row opens NotificationsDetailsActivity with that
 * notification's fields.
 */
public class NotificationsActivity extends GDListActivity 
{
	static Boolean retainEnabled = false;                      		//enable retain
	List notifications;

	private ListView listView;                          	// list view 
	private RelativeLayout loadingLayout;   		// loading layout;

  	final void showNotifications()
  	{
		//create an adapter
		ItemAdapter adapter = new ItemAdapter(this);
		//enumerate through the notifications
		for(Alert notification : (List<Alert>) this.notifications)
		{
			//reads the notification fields
			String title = notification.getTitle();
			String timeAgo = notification.getTimeAgo();
			String description = notification.getDescription();
			// Icon is a drawable resource ID, passed on as EZA_DRAWABLE to the details screen.
			int drawable = notification.getIcon();
			
			//add the item 
			NotificationEntryItem item = new NotificationEntryItem(title, timeAgo, description, drawable); 		
			item.setTag(NotificationsDetailsActivity.class); 
			adapter.add(item);
    	}
		//adds the adapter to the list view
		this.setListAdapter(adapter);
		this.loadingLayout.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
  	}
  	
  	//open a notification 
  	@Override
  	protected final void onListItemClick(ListView l, int position)
  	{
  		//get the adapter
		ListAdapter adapter = l.getAdapter();
		//gets the selected entry
		NotificationEntryItem entry = (NotificationEntryItem) adapter.getItem(position); 
		//create intent
  		Intent intent = new Intent(this, (Class<?>)entry.getTag());
  		intent.putExtra("greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE", entry.title); 
  		// These fields come from notifications by position, so rows must stay one per notification
  		// in list order.
  		intent.putExtra("EZA_TITLE", ((Alert) this.notifications.get(position)).getTitle()); 
  		intent.putExtra("EZA_DESCRIPTION", ((Alert) this.notifications.get(position)).getDescription()); 
  		// The details screen builds its request URL from this ID.
  		intent.putExtra("EZA_UID", ((Alert) this.notifications.get(position)).getId()); 
  		intent.putExtra("EZA_DRAWABLE", ((Alert) this.notifications.get(position)).getIcon()); 
  		this.startActivity(intent);
  	}
  	
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    //set the content view
    setContentView(R.layout.loading_list);
    
    //get the loading layout
    this.loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
    //get the whole list view
    this.listView = (ListView) this.findViewById(android.R.id.list);

  	// set the retaining instance if any.
    NotificationsHandler notificationsHandler = new NotificationsHandler(this);
  	// Retained notifications are used only while retainEnabled is true.
  	Object data = getLastNonConfigurationInstance();   		
  	if (retainEnabled && data != null) {
  		notifications = (List) data;
  		showNotifications();
  	}
  	else {
   		//creates a communicator object
    	HttpTask communicator = new HttpTask(notificationsHandler);
    	//check the notifications & alerts xml info
        communicator.get(getString(R.string.kAlertsAPIAllNotificationsURL));	
  	}
  }
  
  @Override
  public Object onRetainNonConfigurationInstance() {
    if (this.notifications != null)
    	return this.notifications;
    else 
    	return null;
  }
}
