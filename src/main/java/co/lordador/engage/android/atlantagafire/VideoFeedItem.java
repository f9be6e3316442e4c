/*
 * Holds one video feed entry whose setters trim the raw element text and turn the link into a URL
 * and the publication date into a Date. VideoFeedParser fills a single instance through its
 * listeners and stores copies, which is what copy and clear serve. Equality and hash use date,
 * link, description and title but not thumbnail, and ordering is by title, descending.
 */
package co.lordador.engage.android.atlantagafire;

import android.text.format.DateUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Represents an item in an RSS feed.
 */
public final class VideoFeedItem implements Comparable {

	/**
	 * Static and shared by every item; SimpleDateFormat keeps parse state, so calls must not run
	 * on several threads at once.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	static SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");

	private String title;

	private String description;

	private URL link;

	private Date pubDate;

	private String thumbnail;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(final String t) {
		this.title = t.trim();
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(final String d) {
		this.description = d.trim();
	}

	public final URL getLink() {
		return link;
	}

	public final void setLink(final String l) {
		try {
			// A null argument throws NullPointerException from trim before the URL is built; a
			// malformed one is wrapped in RuntimeException.
			this.link = new URL(l.trim());
		} catch (final MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Comparison of another feed item based on the title.
	 */
	public final int compareTo(final Object o) {
		final VideoFeedItem f = (VideoFeedItem) o;

		// The cast comes first, so a non-VideoFeedItem throws; null gives 1. The order is reversed,
		// sorting titles descending.
		if (f == null) {
			return 1;
		}

		// Example: for this "Alpha" and f "Beta", "Beta".compareTo("Alpha") is positive, so Beta
		// sorts first; a null title on either side throws.
		return f.title.compareTo(this.title);
	}

	/**
	 * Get relative time.
	 */
	public final String getRelativeTime() {
		final long currentTime = System.currentTimeMillis();
		// DAY_IN_MILLIS makes the span count in whole days, and a null pubDate throws here.
		final String dateOutput = (String) DateUtils
				.getRelativeTimeSpanString(this.pubDate.getTime(), currentTime,
						DateUtils.DAY_IN_MILLIS,
						DateUtils.FORMAT_ABBREV_ALL);
		// Only these English strings are matched, so under another locale the zero-day text passes
		// through unchanged.
		if (dateOutput.equals("0 days ago") || dateOutput.equals("in 0 days")) {
			return "Today";
		} else {
			return dateOutput;
		}
	}

	/**
	 * Sets the date from the supplied string.
	 */
	public final void setPubDate(final String date) {
		// A trailing "UTC" is read as the time's zone; other dates are read in the default time
		// zone.
		if (date.trim().endsWith("UTC")) {
			try {
				// The z in the pattern reads the UTC suffix as the zone, so the Date is not
				// shifted by the device's zone.
				this.pubDate = utcDateFormat.parse(date.trim());
			} catch (final ParseException e) {
				throw new RuntimeException(e);
			}
		} else {
			try {
				this.pubDate = dateFormat.parse(date.trim());
			} catch (final ParseException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public final String getThumbnail() {
		return thumbnail;
	}

	public final void setThumbnail(final String t) {
		this.thumbnail = t.trim();
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final VideoFeedItem other = (VideoFeedItem) obj;
		if (this.pubDate == null) {
			if (other.pubDate != null) {
				return false;
			}
		} else if (!this.pubDate.equals(other.pubDate)) {
			return false;
		}
		if (this.description == null) {
			if (other.description != null) {
				return false;
			}
		} else if (!this.description.equals(other.description)) {
			return false;
		}
		if (this.link == null) {
			if (other.link != null) {
				return false;
			}
		} else if (!this.link.equals(other.link)) {
			return false;
		}
		if (this.title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!this.title.equals(other.title)) {
			return false;
		}
		return true;
	}

	/**
	 * Copy this VideoFeedItem into another object.
	 */
	public final VideoFeedItem copy() {
		// Fields are copied by reference; String and URL are immutable, but the Date object is
		// shared between copy and original.
		final VideoFeedItem copy = new VideoFeedItem();
		copy.title = this.title;
		copy.description = this.description;
		copy.link = this.link;
		copy.pubDate = this.pubDate;
		copy.thumbnail = this.thumbnail;
		return copy;
	}

	public final void clear() {
		this.title = null;
		this.description = null;
		this.link = null;
		this.pubDate = null;
		this.thumbnail = null;
	}

	@Override
	public final int hashCode() {
		// Uses the same four fields as equals, leaving out thumbnail, so equal items give equal
		// hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (this.pubDate == null ? 0 : this.pubDate.hashCode());
		result = prime * result
				+ (this.link == null ? 0 : this.link.hashCode());
		result = prime
				* result
				+ (this.description == null ? 0 : this.description.hashCode());
		result = prime * result
				+ (this.title == null ? 0 : this.title.hashCode());
		return result;
	}

	public final String toString() {
		final StringBuilder resultBuilder = new StringBuilder();
		resultBuilder.append("Title: ");
		resultBuilder.append(this.title);
		resultBuilder.append("\nDate: ");
		// Calls getRelativeTime, so toString throws when pubDate is null.
		resultBuilder.append(this.getRelativeTime());
		resultBuilder.append("\nLink: ");
		resultBuilder.append(this.link);
		resultBuilder.append("\nDescription: ");
		resultBuilder.append(this.description);
		return resultBuilder.toString();
	}

}
