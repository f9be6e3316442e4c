// Stand-in for OkHttp's MediaType under its obfuscated name a.af; hands on to OkHttp.
package a;

public final class af {
	final okhttp3.MediaType type;

	private af(okhttp3.MediaType type) {
		this.type = type;
	}

	/** parse. */
	public static af a(String text) {
		return new af(okhttp3.MediaType.parse(text));
	}
}
