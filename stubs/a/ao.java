// Stand-in for OkHttp's Request.Builder under its obfuscated name a.ao; hands on to OkHttp.
package a;

public final class ao {
	private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

	/** url. */
	public ao a(String url) {
		builder.url(url);
		return this;
	}

	/** post. */
	public ao a(ap body) {
		builder.post(body.body);
		return this;
	}

	/** build. */
	public okhttp3.Request a() {
		return builder.build();
	}
}
