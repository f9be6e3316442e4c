// Stand-in for OkHttp's Callback under its obfuscated name a.h.
package a;

import java.io.IOException;

public interface h {
	/** onFailure: the request could not be made. */
	void a();

	/** onResponse: the server answered (any status). */
	void a(ar response) throws IOException;
}
