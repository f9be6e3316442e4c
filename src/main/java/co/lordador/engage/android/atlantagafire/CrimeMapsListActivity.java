/*
 * Shows the list tab of crime reports, grouped into dated sections, and opens a details screen
 * when a row is tapped. The list starts hidden behind a loading layout. It is filled when
 * CrimeMapsListReceiver gets the data-loaded broadcast and calls buildAdapter with the grouped
 * reports. The receiver is registered in onCreate and unregistered in onDestroy. The registered
 * flag stops onResume from registering it a second time.
 */
package co.lordador.engage.android.atlantagafire;

import android.app.ListActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CrimeMapsListActivity extends ListActivity {
    ListView listView;
    private CrimeMapsListReceiver receiver = null;
    private Boolean registered = Boolean.valueOf(false);

  /**
   * Sections are added in map iteration order, so a LinkedHashMap keeps the order its keys were
   * put in; each value must be an ArrayList of reports.
   */
  public final SectionedListAdapter buildAdapter(LinkedHashMap sections)
  {
    Iterator iterator = sections.entrySet().iterator();
    SectionedListAdapter adapter = new SectionedListAdapter(this);
    while (true)
    {
      if (!iterator.hasNext())
        return adapter;
      Map.Entry entry = (Map.Entry)iterator.next();
      adapter.addSection((String)entry.getKey(), new ThumbnailListAdapter(this, (ArrayList)entry.getValue()));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.crime_maps_list);
    this.listView = ((ListView)findViewById(android.R.id.list));
    this.receiver = new CrimeMapsListReceiver(this);
    // Not exported means the receiver gets broadcasts from this app, such as the one
    // CrimeMapsActivity sends, and not from other apps.
    if (!this.registered.booleanValue())
    {
      registerReceiver(this.receiver, new IntentFilter("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED"), RECEIVER_NOT_EXPORTED);
      this.registered = Boolean.valueOf(true);
    }
  }

  @Override
  protected void onDestroy()
  {
    unregisterReceiver(this.receiver);
    super.onDestroy();
  }

  @Override
  protected void onListItemClick(ListView list, View view, int position, long id)
  {
    // The adapter item at the tapped position must be a CrimeReport; the incident id sent as
    // EZA_UID is what the details screen appends to its request URL.
    CrimeReport report = (CrimeReport)list.getAdapter().getItem(position);
    Intent intent = new Intent(this, CrimeMapsDetailsActivity.class);
    intent.putExtra("EZA_TITLE", report.getCategory());
    intent.putExtra("EZA_DESCRIPTION", report.getLocation());
    intent.putExtra("EZA_UID", report.getIncidentId());
    intent.putExtra("EZA_DRAWABLE", report.getMapIconResId());
    startActivity(intent);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (!this.registered.booleanValue())
    {
      registerReceiver(this.receiver, new IntentFilter("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED"), RECEIVER_NOT_EXPORTED);
      this.registered = Boolean.valueOf(true);
    }
  }
}
