package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.net.Uri;

import greendroid.app.GDApplication;

/**
 * Application class that tells GreenDroid which activity is home and which intent opens the app
 * web site.
 */
public class LordaDor extends GDApplication {
	//home activity of the application
	@Override
    public final Class getHomeActivityClass() {
		return DashboardAlternativeActivity.class;
    }
	
	//intent opening the application web site
	@Override
	public final Intent getMainApplicationIntent() {
		// The address comes from the app_url string resource, so changing the site needs no code
		// change.
		return new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.app_url)));	
	}
}
