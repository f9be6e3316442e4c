/*
 * Centers the activity's map on each location update, zooms to level 11 and stores the location in
 * the activity as its latest fix.
 */
package co.lordador.engage.android.atlantagafire;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class LocationChangeListener implements GoogleMap.OnMyLocationChangeListener
{
    final MPDConnectReportsSubmitActivity activity;

    LocationChangeListener(MPDConnectReportsSubmitActivity mpdConnectReportsSubmitActivity)
    {
        activity = mpdConnectReportsSubmitActivity;
    }
    public void onMyLocationChange(Location location)
    {
        CameraUpdate center=
                CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),location.getLongitude())
                );
        CameraUpdate zoom=CameraUpdateFactory.zoomTo(11);
        // The move to the center is immediate and only the zoom is animated, so the camera jumps
        // to the new point before it zooms.
        activity.googleMap.moveCamera(center);
        activity.googleMap.animateCamera(zoom);
        activity.lastLocation = location;
    }
}
