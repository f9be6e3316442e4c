// Stand-in for Realm's io.realm.RealmConfiguration (the code also names it io.realm.s): names the
// store, the app's default.realm file.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
	final String path;

	RealmConfiguration(String path) {
		this.path = path;
	}

	/** Stand-in for RealmConfiguration.Builder (the code also names it io.realm.t). */
	public static class Builder {
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/** build. */
		public RealmConfiguration a() {
			return new RealmConfiguration(new File(context.getFilesDir(), "default.realm").getPath());
		}
	}
}
