// Stand-in for GreenDroid's greendroid.app.GDApplication.
package greendroid.app;

import android.app.Application;
import android.content.Intent;

/**
 * Application that tells the action bar's home button where to go.
 */
public class GDApplication extends Application {
	/** The home activity, started by the home button of a Normal action bar; null for none. */
	public Class<?> getHomeActivityClass() {
		return null;
	}

	/** The application's web site, started by the home button of a Dashboard action bar; null for none. */
	public Intent getMainApplicationIntent() {
		return null;
	}
}
