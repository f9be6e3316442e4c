// Stand-in for OkHttp's Response under its obfuscated name a.ar; hands on to OkHttp.
package a;

import java.io.IOException;

public final class ar {
	private final okhttp3.Response response;

	ar(okhttp3.Response response) {
		this.response = response;
	}

	/** body. */
	public Body e() {
		return new Body();
	}

	/** OkHttp's ResponseBody. */
	public final class Body {
		/** string. */
		public String d() throws IOException {
			return response.body().string();
		}
	}
}
