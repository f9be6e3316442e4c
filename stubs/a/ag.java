// Stand-in for OkHttp's OkHttpClient under its obfuscated name a.ag; hands on to OkHttp.
package a;

import java.io.IOException;

public final class ag {
	private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

	/** newCall. */
	public Call a(okhttp3.Request request) {
		return new Call(client.newCall(request));
	}

	/** OkHttp's Call. */
	public static final class Call {
		private final okhttp3.Call call;

		Call(okhttp3.Call call) {
			this.call = call;
		}

		/** enqueue: callback hears on a background thread. */
		public void a(final h callback) {
			call.enqueue(new okhttp3.Callback() {
				public void onFailure(okhttp3.Call call, IOException e) {
					callback.a();
				}

				public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
					try {
						callback.a(new ar(response));
					} finally {
						response.close();
					}
				}
			});
		}
	}
}
