/*
 * Turns the parent tab activity's loaded reports into the list tab's sectioned adapter when the
 * data-loaded broadcast arrives. Reports are sorted, then split into runs that share a date label,
 * each run becoming one section. The loading layout is hidden and the list made visible whether or
 * not any reports were there.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class CrimeMapsListReceiver extends BroadcastReceiver
{
  final CrimeMapsListActivity activity;

  protected CrimeMapsListReceiver(CrimeMapsListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String sectionHeaderTempStr = null;
    if (intent.getAction().equals("com.elvivan.icampus.android.scpd.crime_maps.DATA_LOADED"))
    {
      // The parent is the tab host, CrimeMapsActivity; loadedItems stays null until a fetch or a
      // retained list fills it.
      if(((CrimeMapsActivity)activity.getParent())!=null && ((CrimeMapsActivity)activity.getParent()).loadedItems != null){
        List loadedItems = ((CrimeMapsActivity)activity.getParent()).loadedItems;

        ItemList eventItemsList = new ItemList();
        for(CrimeReport event : (List<CrimeReport>) loadedItems){
          eventItemsList.items.add(event);
          // After the loop the list is in CrimeReport's natural order.
          Collections.sort(eventItemsList.items);
        }

        LinkedHashMap itemsInSectionMap = new LinkedHashMap();
        // The first report always starts a new section, since no label equals the null header, so
        // this list is created before its first add.
        ArrayList itemsInSectionTempList = null;

        // Sorted reports are grouped into sections, one per date label
        for(CrimeReport item : (List<CrimeReport>) eventItemsList.items){
          // Grouping depends on the sort putting equal labels next to each other; for labels A, A,
          // B the result is two sections, A with two reports and B with one.
          if(!item.getDateLabel().equals(sectionHeaderTempStr)){
            itemsInSectionTempList = new ArrayList<CrimeReport>();
            sectionHeaderTempStr = item.getDateLabel();
            itemsInSectionMap.put(sectionHeaderTempStr, itemsInSectionTempList);
          }
          itemsInSectionTempList.add(item);
        }

        SectionedListAdapter adapter = activity.buildAdapter(itemsInSectionMap);
        activity.setListAdapter(adapter);
      }
      ((RelativeLayout)this.activity.findViewById(R.id.directory_loading_layout)).setVisibility(View.GONE);
      // The list is shown and the loading layout hidden even when no items were available.
      activity.listView.setVisibility(View.VISIBLE);
    }
  }
}
