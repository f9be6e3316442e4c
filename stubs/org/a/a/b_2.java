// Stand-in for Joda-Time's DateTime under its obfuscated name; hands on to joda-time.
package org.a.a;

import java.util.Date;

import org.joda.time.DateTime;

public final class b_2 {
	private final DateTime dateTime;

	public b_2(DateTime dateTime) {
		this.dateTime = dateTime;
	}

	/** toDate. */
	public Date e() {
		return dateTime.toDate();
	}
}
