/*
 * Shows a two-tab screen whose List and Map tabs are separate activities, and fetches the crime
 * reports to fill them. On a new start it requests reports from three days back, and the response
 * goes to a CrimeMapsHandler built with this activity. When retainData is true and an earlier
 * instance left a retained array, it reuses that list, marks it loaded and broadcasts the
 * data-loaded action so the list tab can read loadedItems. The list tab's receiver reads
 * loadedItems through its parent, so this field must be set before the broadcast goes out.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvivan.icampus.android.shared.HttpTask;

import greendroid.app.GDTabActivity;

import java.util.Date;
import java.util.List;

public class CrimeMapsActivity extends GDTabActivity {
  static Boolean retainData = false;
  public List loadedItems;
  public Boolean loaded;
  private TabHost tabHost;

  /**
   * Sends the action that CrimeMapsListReceiver filters on; receivers registered as not exported
   * in this app get it.
   */
  final void broadcastDataLoaded()
  {
    Intent intent = new Intent();
    intent.setAction("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED");
    sendBroadcast(intent);
  }

  private void addTab(String label)
  {
    Intent listIntent = new Intent(this, CrimeMapsListActivity.class);
    View indicator = LayoutInflater.from(this.tabHost.getContext()).inflate(R.layout.eza_tabs_bg, null);
    TextView tabText = (TextView)indicator.findViewById(R.id.tabsText);
    tabText.setText(label);
    tabText.setTypeface(null, Typeface.BOLD);
    Intent content = listIntent;
    // Only the exact label "Map" gets the map activity; any other label opens the list activity.
    if (label.equals("Map"))
      content = new Intent(this, CrimeMapsMapActivity.class);
    TabHost.TabSpec tabSpec = this.tabHost.newTabSpec(label).setIndicator(indicator).setContent(content);
    this.tabHost.addTab(tabSpec);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.loaded = Boolean.valueOf(false);
    setContentView(R.layout.crime_maps);
    this.tabHost = ((TabHost)findViewById(android.R.id.tabhost));
    addTab("List");
    addTab("Map");
    CrimeMapsHandler handler = new CrimeMapsHandler(this);
    // Slot 0 holds loadedItems as packed by onRetainNonConfigurationInstance.
    Object[] retained = (Object[])getLastNonConfigurationInstance();
    if ((retainData.booleanValue()) && (retained != null))
    {
      this.loadedItems = ((List)retained[0]);
      this.loaded = Boolean.valueOf(true);
      broadcastDataLoaded();
      return;
    }
    long now = new Date().getTime();
    // The variable named nowStr holds the date three days before now, formatted yyyy-MM-dd for the
    // from parameter.
    long end = CalendarUtils.addDays(now, -3);
    String nowStr = CalendarUtils.formatDate(end, "yyyy-MM-dd");
    new HttpTask(handler).get(getString(R.string.kCrimeMapsAllCrimesURL) + "?from=" + nowStr);
  }

  @Override
  public Object onRetainNonConfigurationInstance()
  {
    return new Object[] { this.loadedItems };
  }
}
