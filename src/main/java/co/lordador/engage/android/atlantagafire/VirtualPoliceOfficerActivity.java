package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.ReportCategory;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;

/**
 * A fixed list of guide book topics, with no download; each row opens MPDGuideBookActivity with a
 * title and a file name.
 */
public class VirtualPoliceOfficerActivity extends GDListActivity {

	/**
     * This is the "loading" screen, a semi-transparent message appears
     * in front of the listview and is removed when the data loads.
     * For this activity, it is made invisible
     */
	private RelativeLayout loadingLayout;
	/** This is the listview object itself */
	private ListView listView;
	
	/** This method is called upon initialization.  It selects the
	 * layout for the screen and fills the list with the guide book topics*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Default initialization
		super.onCreate(savedInstanceState);

		// Set the view for the "loading" screen
		setContentView(R.layout.loading_list);
		
		// Get a reference to the layout
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		// The data is static, so the loading screen is hidden at once.
		listView = (ListView) findViewById(android.R.id.list);
		
		// Hide the loading icon and show the list
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		
        // Create the adapter to convert the array (list) to views
    	ItemAdapter myList = new ItemAdapter(this);

    	// The order in which these rows are added must match the position checks in a(ListView,
    	// int), because a click is mapped only by its index.
    	ReportCategory assault = new ReportCategory("Assault");  
    	ReportCategory courtsChargesAndPoliceProtocol = new ReportCategory("Courts, Charges and Police Protocol");
    	ReportCategory domesticAndFamily = new ReportCategory("Domestic and Family");
    	ReportCategory fraud = new ReportCategory("Fraud");
    	ReportCategory recordAndVulnerableSectorCheck = new ReportCategory("Record and Vulnerable Sector Check");
    	ReportCategory sexualAssault = new ReportCategory("Sexual Assault");
    	ReportCategory traffic = new ReportCategory("Traffic");
    	ReportCategory victimSupport = new ReportCategory("Victim Support");
    	ReportCategory witness = new ReportCategory("Witness");
    	
    	// Add the items to the adapter (list)
    	myList.add(assault);
    	myList.add(courtsChargesAndPoliceProtocol);
    	myList.add(domesticAndFamily);
    	myList.add(fraud);
    	myList.add(recordAndVulnerableSectorCheck);
    	myList.add(sexualAssault);
    	myList.add(traffic);
    	myList.add(victimSupport);
    	myList.add(witness);

    	// Set the new list
		setListAdapter(myList);		

	}
	
	
	@Override
	protected final void onListItemClick(ListView l, int position) {
		
		// Open the guide book page for the clicked position
    	if (position == 0) {
    		
			// Position 0 is the first row added, "Assault".
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Assault");
			// Each EZA_FILENAME is the lowercase topic with underscores, such as "sexual_assault"
			// for "Sexual Assault".
			intent.putExtra("EZA_FILENAME", "assault");
			
			// Start the next screen
			startActivity(intent);
			
    	}

    	// From here on, each position opens the topic added at that same index in onCreate.
    	if (position == 1) {
    		
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Courts, Charges and Police Protocol");
			intent.putExtra("EZA_FILENAME", "courts_charges_and_police_protocol");
			
			// Start the next screen
			startActivity(intent);
			
    	}

    	if (position == 2) {
    		
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Domestic and Family");
			intent.putExtra("EZA_FILENAME", "domestic_and_family");
			
			// Start the next screen
			startActivity(intent);
			
    	}

    	if (position == 3) {
    		
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Fraud");
			intent.putExtra("EZA_FILENAME", "fraud");
			
			// Start the next screen
			startActivity(intent);
			
    	}

    	if (position == 4) {
    		
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Record and Vulnerable Sector Check");
			intent.putExtra("EZA_FILENAME", "record_and_vulnerable_sector_check");
			
			// Start the next screen
			startActivity(intent);
			
    	}

    	if (position == 5) {
    		
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Sexual Assault");
			intent.putExtra("EZA_FILENAME", "sexual_assault");
			
			// Start the next screen
			startActivity(intent);
			
    	}

    	if (position == 6) {
    		
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Traffic");
			intent.putExtra("EZA_FILENAME", "traffic");
			
			// Start the next screen
			startActivity(intent);
			
    	}

    	if (position == 7) {
    		
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Victim Support");
			intent.putExtra("EZA_FILENAME", "victim_support");
			
			// Start the next screen
			startActivity(intent);
			
    	}

    	if (position == 8) {
    		
			Intent intent = new Intent(VirtualPoliceOfficerActivity.this,
					MPDGuideBookActivity.class);

			// Add relevant title and filename to intent
			intent.putExtra(
					"greendroid.app.ActionBarActivity.GD_ACTION_BAR_TITLE",
					"Witness");
			// Position 8, "Witness", is the last row; a position outside 0 to 8 opens nothing.
			intent.putExtra("EZA_FILENAME", "witness");
			
			// Start the next screen
			startActivity(intent);
			
    	}
		
	}
	
	

}
