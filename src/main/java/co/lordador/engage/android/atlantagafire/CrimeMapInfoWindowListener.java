package co.lordador.engage.android.atlantagafire;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class CrimeMapInfoWindowListener
  implements GoogleMap.OnInfoWindowClickListener
{
  final CrimeMapsMapActivity activity;

  CrimeMapInfoWindowListener(CrimeMapsMapActivity paramCrimeMapsMapActivity)
  {
    this.activity = paramCrimeMapsMapActivity;
  }

  @Override
  public final void onInfoWindowClick(Marker paramMarker)
  {
    CrimeReport localCrimeReport = (CrimeReport)this.activity.markerItems.get(paramMarker);
    Intent localIntent = new Intent(this.activity, CrimeMapsDetailsActivity.class);
    // The location is sent under the description key; the marker must be in markerItems or this
    // throws.
    localIntent.putExtra("EZA_TITLE", localCrimeReport.getTitle());
    localIntent.putExtra("EZA_DESCRIPTION", localCrimeReport.getLocation());
    localIntent.putExtra("EZA_UID", localCrimeReport.getIncidentId());
    localIntent.putExtra("EZA_DRAWABLE", localCrimeReport.getMapIconResId());
    this.activity.startActivity(localIntent);
  }
}
