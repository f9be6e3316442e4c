/*
 * Holds one news entry: trimmed title, description and image URL text, a parsed URL and a Date.
 * Parsers fill one shared instance through the setters and keep copies of it, and clear resets
 * that instance for reuse. getTimeAgo and toString turn the date into a relative label.
 */
package co.lordador.engage.android.atlantagafire;

import android.text.format.DateUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sorts by title in reverse, the same way NewsCategory does.
 */
public final class NewsItem implements Comparable {
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
	
	private String title;
	private URL link;
	private String description;
	private Date date;
	private String imageUrl;
	
	public final String getTitle() {
		return title;
	}
	
	public final void setTitle(String value) {
		title = value.trim();
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final void setDescription(String value) {
		description = value.trim();
	}
	
	public final URL getLink() {
		return link;
	}
	
	/**
	 * A malformed URL is wrapped in an unchecked RuntimeException.
	 */
	public final void setLink(String value) {
		try {
			link = new URL(value.trim());
		}
		catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}
	
	public final int compareTo(Object o) {
		NewsItem ni = (NewsItem)o;
		
		return ni == null ? 1 : ni.title.compareTo(title);
	}
	
	/**
	 * Compares at day resolution with abbreviated wording. With no date set it returns an empty
	 * string instead of failing. Only the two exact strings below become "Today".
	 */
	public final String getTimeAgo() {
		if (date != null) {
			long now = System.currentTimeMillis();
			String timeAgo = (String) DateUtils.getRelativeTimeSpanString(
					date.getTime(),
					now,
					DateUtils.DAY_IN_MILLIS,
					DateUtils.FORMAT_ABBREV_ALL);
		
			if (timeAgo.equals("0 days ago") || timeAgo.equals("in 0 days")) {
				timeAgo = "Today";
			}
		
			return timeAgo;
		}
		else {
			return "";
		}
	}
	
	public final void setDate(String value) {
		// The default pattern has no zone field, so it parses in the device's default time zone.
		SimpleDateFormat format = dateFormat;
		if (value.trim().endsWith("UTC")) {
			// A trailing "UTC" is read as the time's zone; "2014-01-02 10:00:00" without it
			// parses in the device's default time zone.
			format = utcDateFormat;
		}
		
		try {
			// The SimpleDateFormats are static and shared, so calls from more than one thread at
			// once are not protected.
			date = format.parse(value.trim());
		}
		catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}
	
	public final String getImageUrl() {
		return imageUrl;
	}
	
	public final void setImageUrl(String value) {
		imageUrl = value.trim();
	}
	
	/**
	 * Compares date, description, link and title but not imageUrl, so two items that differ only
	 * in image are equal. hashCode uses the same four fields.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		
		NewsItem other = (NewsItem)obj;
		
		if (date == null) {
			if (other.date != null) return false;
		}
		else if (!date.equals(other.date)) {
			return false;
		}
		
		if (description == null) {
			if (other.description != null) return false;
		}
		else if (!description.equals(other.description)) {
			return false;
		}
		
		if (link == null) {
			if (other.link != null) return false;
		}
		else if (!link.equals(other.link)) {
			return false;
		}
		
		if (title == null) {
			if (other.title != null) return false;
		}
		else if (!title.equals(other.title)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * This is a shallow copy: the copy shares the Date object. setDate always assigns a new Date
	 * rather than changing the old one, so later parses into the original leave the copy intact.
	 */
	public final NewsItem copy() {
		NewsItem ni = new NewsItem();
		
		ni.title = title;
		ni.description = description;
		ni.link = link;
		ni.date = date;
		ni.imageUrl = imageUrl;
		
		return ni;
	}
	
	/**
	 * Returns every field to null so that a reused instance carries nothing from the previous
	 * element.
	 */
	public final void clear() {
		title = null;
		description = null;
		link = null;
		date = null;
		imageUrl = null;
	}
	
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		result = prime * result + ((link == null) ? 0 : link.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		
		return result;
	}
	
	/**
	 * The date line depends on the current time, so the text can change from one call to the next.
	 */
	public final String toString() {
		return
			"Title: " + title + "\n" +
			"Date: " + getTimeAgo() + "\n" +
			"Link: " + link + "\n" +
			"Description: " + description;
			
	}
}
