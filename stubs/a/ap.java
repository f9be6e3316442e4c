// Stand-in for OkHttp's RequestBody under its obfuscated name a.ap; hands on to OkHttp.
package a;

public final class ap {
	final okhttp3.RequestBody body;

	private ap(okhttp3.RequestBody body) {
		this.body = body;
	}

	/** create. */
	public static ap a(af type, String content) {
		return new ap(okhttp3.RequestBody.create(content, type.type));
	}
}
