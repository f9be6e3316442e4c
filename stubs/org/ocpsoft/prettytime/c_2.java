// Stand-in for PrettyTime under its obfuscated name; hands on to the real PrettyTime.
package org.ocpsoft.prettytime;

import java.util.Date;

public class c_2 {
	private final PrettyTime prettyTime = new PrettyTime();

	/** format. */
	public String a(Date date) {
		return prettyTime.format(date);
	}
}
