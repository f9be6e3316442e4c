/*
 * Holds one alert: trimmed id, title, description and category strings, plus a Joda DateTime. The
 * title alone drives equality, hashing and ordering. The category picks a drawable in getIcon. The
 * date is set from text by setDate and turned into a relative label by getTimeAgo.
 */
package co.lordador.engage.android.atlantagafire;

import java.text.SimpleDateFormat;

import org.ocpsoft.prettytime.PrettyTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.DateTime;

public final class Alert implements Comparable {
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	
	private String id;
	private String title;
	private String description;
	private String category;
	private DateTime date;
	
	public final String getId() {
		return id;
	}
	
	/**
	 * Each setter trims its value, so a null argument throws NullPointerException.
	 */
	public final void setId(String value) {
		id = value.trim();
	}
	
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
	
	/**
	 * Orders by title, descending. With this title "a" and the other "b", "b".compareTo("a") is
	 * positive, so "a" sorts after "b". A null argument gives 1, and a non-Alert throws
	 * ClassCastException.
	 */
	public final int compareTo(Object o) {
		Alert notif = (Alert)o;
		
		return notif == null ? 1 : notif.title.compareTo(title);
	}
	
	/**
	 * setDate must have run first, since date starts null. Only the two exact strings below become
	 * "Today"; every other PrettyTime wording passes through unchanged.
	 */
	public final String getTimeAgo() {
		PrettyTime prettyTime = new PrettyTime();
		String timeAgo = prettyTime.format(date.toDate());
		
		if (timeAgo.equals("0 days ago") || timeAgo.equals("in 0 days")) {
			timeAgo = "Today";
		}

		return timeAgo;
	}
	
	public final void setCategory(String value) {
		category = value.trim();
	}
	
	/**
	 * Matching ignores case; an unknown category gives 0 (no icon), and a null category throws
	 * NullPointerException.
	 */
	public final Integer getIcon() {
		Integer icon = 0;
		
		if (category.toLowerCase().equals("emergency")) {
			icon = R.drawable.notification_emergency;
		}
		else if (category.toLowerCase().equals("crime")) {
			icon = R.drawable.notification_crime;
		}
		else if (category.toLowerCase().equals("missing")) {
			icon = R.drawable.notification_missing;
		}
		else if (category.toLowerCase().equals("weather")) {
			icon = R.drawable.notification_weather;
		}
		else if (category.toLowerCase().equals("traffic")) {
			icon = R.drawable.notification_traffic;
		}
		else if (category.toLowerCase().equals("wanted")) {
			icon = R.drawable.notification_wanted;
		}
		
		return icon;
	}
	
	public final void setDate(String value) { 
		// Every "UTC" in the text is removed, not only the trailing one, before the rest is parsed
		// against the pattern with its Z zone field.
		if (value.trim().endsWith("UTC")) {
			value = value.replace("UTC", "");
		}
		
		try {
			date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parseDateTime(value.trim());
		}
		catch (Exception e) {
			// A parse failure surfaces as an unchecked RuntimeException wrapping the Joda
			// exception.
			throw new RuntimeException(e);
		}
	}
	
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		
		Alert other = (Alert)obj;

		if (title == null) {
			if (other.title != null) return false;
		}
		else if (!title.equals(other.title)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Copies field by field. The strings and the Joda DateTime are immutable, so the copy shares
	 * nothing that can change.
	 */
	public final Alert copy() {
		Alert notif = new Alert();
		
		notif.title = title;
		notif.description = description;
		notif.category = category;
		notif.id = id;
		notif.date = date;
		
		return notif;
	}
	
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		
		// Uses the title only, as equals does.
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		
		return result;
	}
	
	public final String toString() {
		return
			"Title: " + title + "\n";
			
	}
}
