// Stand-in for Realm's io.realm.RealmConfiguration: names the
// store, the app's default.realm file.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
	final String path;

	RealmConfiguration(String path) {
		this.path = path;
	}

	/** Stand-in for RealmConfiguration.Builder. */
	public static class Builder {
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public RealmConfiguration build() {
			return new RealmConfiguration(new File(context.getFilesDir(), "default.realm").getPath());
		}
	}
}
