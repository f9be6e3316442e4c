/*
 * Holds one photo's title, description, link, parsed URL, thumbnail URL and date, set from strings
 * that the setters trim first. Parceling writes only title, description, thumbnail URL and link,
 * so url and date come back null after a round trip through a Parcel. compareTo sorts by title in
 * descending order. equals and hashCode use the same five fields, and link is left out of them.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("unchecked")
public class PhotoItem implements Parcelable, Comparable {
   
	private String title;
	private String description;
	private URL url;
	private Date date;
	private String thumbnailUrl;
	private String link;
	
	/**
	 * Static formatters shared by all instances; the second one expects a zone name after the
	 * time, for example "2020-01-02 03:04:05 UTC".
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
	
	public PhotoItem() {
	}
	
	/**
	 * The reads must follow the exact order of writeToParcel. url and date are not written, so
	 * they stay null here.
	 */
	public PhotoItem(Parcel in) {
		title = in.readString();
		description = in.readString();
		thumbnailUrl = in.readString();
		link = in.readString();
	}
	
	public final String getThumbnailUrl() {
		return thumbnailUrl;
	}
	
	/**
	 * Like the other string setters, this calls trim on its argument, so a null argument throws
	 * NullPointerException.
	 */
	public final void setTitle(final String t) {
		this.title = t.trim();
	}
	
	public final String getLink() {
		return link;
	}
	
	public final void setDescription(final String d) {
		this.description = d.trim();
	}
	
	/**
	 * Copies the field references only, so the copy shares the same URL and Date objects with this
	 * item.
	 */
	public final PhotoItem copy() {
		PhotoItem copy = new PhotoItem();
		copy.title = this.title;
		copy.description = this.description;
		copy.url = this.url;
		copy.date = this.date;
		copy.thumbnailUrl = this.thumbnailUrl;
		copy.link = this.link;

		return copy;
	}
	
	public final void setThumbnailUrl(final String t) {
		this.thumbnailUrl = t.trim();
	}
	
	/**
	 * Arguments are reversed, giving descending title order. For example, with this title "Apple"
	 * and the other "Banana", "Banana".compareTo("Apple") is positive, so this item sorts after. A
	 * null argument returns 1, and a null title throws.
	 */
	@Override
	public int compareTo(Object o) {
		PhotoItem oi = (PhotoItem) o;
		if (oi != null) {
			return oi.title.compareTo(title);
		}
		return 1;
	}
	
	public final void clear() {
		this.title = null;
		this.description = null;
		this.url = null;
		this.date = null;
		this.thumbnailUrl = null;
		this.link = null;
	}
	
	/**
	 * link is assigned before the URL is parsed, so when parsing fails, link already holds the new
	 * text while url keeps its previous value. The MalformedURLException is rethrown unchecked.
	 */
	public final void setLink(final String l) {
		try {
			this.link = l.trim();
			this.url = new URL(l.trim());
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public final void setDate(String d) {
		SimpleDateFormat format = dateFormat;
		// A trailing "UTC" is read as the time's zone, e.g. "2020-01-02 03:04:05 UTC".
		if (d.trim().endsWith("UTC")) {
			format = utcDateFormat;
		}
		
		try {
			// Without a zone suffix the time is read in the device's default zone.
			this.date = format.parse(d.trim());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Compares thumbnail URL, date, description, url and title; two nulls count as equal, and link
	 * is not compared.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final PhotoItem other = (PhotoItem) obj;
		if (this.thumbnailUrl == null) {
			if (other.thumbnailUrl != null) {
				return false;
			}
		} else if (!this.thumbnailUrl.equals(other.thumbnailUrl)) {
			return false;
		}
		if (this.date == null) {
			if (other.date != null) {
				return false;
			}
		} else if (!this.date.equals(other.date)) {
			return false;
		}
		if (this.description == null) {
			if (other.description != null) {
				return false;
			}
		} else if (!this.description.equals(other.description)) {
			return false;
		}
		if (this.url == null) {
			if (other.url != null) {
				return false;
			}
		} else if (!this.url.equals(other.url)) {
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
	 * Combines the same five fields that equals checks, so items that are equal produce the same
	 * hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode());
		result = prime * result
				+ (this.date == null ? 0 : this.date.hashCode());
		result = prime * result + (this.url == null ? 0 : this.url.hashCode());
		result = prime * result
				+ (this.description == null ? 0 : this.description.hashCode());
		result = prime * result
				+ (this.title == null ? 0 : this.title.hashCode());
		return result;
	}

	/**
	 * date must be set before this is called, because it is passed straight to dateFormat.format.
	 */
	@Override
	public String toString() {
		StringBuilder temp = new StringBuilder();
		temp.append("Title: ");
		temp.append(title);
		temp.append("\n");
		temp.append("Date: ");
		temp.append(dateFormat.format(date));
		temp.append("\n");
		temp.append("Link: ");
		temp.append(url);
		temp.append("\n");
		temp.append("Description: ");
		temp.append(description);
		temp.append("ThumbnailURL: ");
		temp.append(thumbnailUrl);
		
		return (temp.toString());
	}

	/**
	 * Android reads this static field to rebuild PhotoItem objects from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new PhotoItemCreator();
	
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(title);
		out.writeString(description);
		out.writeString(thumbnailUrl);
		out.writeString(link);
	}
}
