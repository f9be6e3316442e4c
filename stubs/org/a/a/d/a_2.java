// Stand-in for Joda-Time's DateTimeFormat under its obfuscated name; hands on to joda-time.
package org.a.a.d;

public final class a_2 {
	private a_2() {
	}

	/** DateTimeFormat.forPattern. */
	public static c a(String pattern) {
		return new c(org.joda.time.format.DateTimeFormat.forPattern(pattern));
	}
}
