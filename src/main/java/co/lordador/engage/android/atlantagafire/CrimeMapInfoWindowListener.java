/*
 * Opens the details screen when a crime marker's info window is tapped. It looks the report up in
 * the activity's marker map and passes its title, location, incident id and map icon as extras.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class CrimeMapInfoWindowListener
  implements GoogleMap.OnInfoWindowClickListener
{
  final CrimeMapsMapActivity activity;

  CrimeMapInfoWindowListener(CrimeMapsMapActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onInfoWindowClick(Marker marker)
  {
    CrimeReport report = (CrimeReport)this.activity.markerItems.get(marker);
    Intent intent = new Intent(this.activity, CrimeMapsDetailsActivity.class);
    intent.putExtra("EZA_TITLE", report.getTitle());
    // The report's location, not a description, travels under EZA_DESCRIPTION.
    intent.putExtra("EZA_DESCRIPTION", report.getLocation());
    intent.putExtra("EZA_UID", report.getIncidentId());
    intent.putExtra("EZA_DRAWABLE", report.getMapIconResId());
    this.activity.startActivity(intent);
  }
}
