// Stand-in for Joda-Time's DateTimeFormatter under its obfuscated name; hands on to joda-time.
package org.a.a.d;

import org.a.a.b_2;
import org.joda.time.format.DateTimeFormatter;

public final class c {
	private final DateTimeFormatter formatter;

	c(DateTimeFormatter formatter) {
		this.formatter = formatter;
	}

	/** parseDateTime. */
	public b_2 b(String text) {
		return new b_2(formatter.parseDateTime(text));
	}
}
