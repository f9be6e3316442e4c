/*
 * Holds a video category's trimmed title and id and the VideoFeedItem list filled during parsing.
 * Equality and hashing use only the title. copy is shallow, so a copy and its source share one
 * items list until reset assigns a new one.
 */
package co.lordador.engage.android.atlantagafire;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class VideoCategory implements Comparable<Object> {

	static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss Z");
	private String title;
	private String id;
	private ArrayList items;

	public final String getTitle() {
		return title;
	}

	/**
	 * Requires reset first: items starts null, so addItem on a fresh instance throws
	 * NullPointerException.
	 */
	public final void addItem(VideoFeedItem anItem) {
		if (anItem != null)
			items.add(anItem);
	}

	public final void setTitle(String title2) {
		this.title = this.title = title2.trim();
	}

	public final String getId() {
		return id;
	}

	public final void setId(String id2) {
		this.id = this.id = id2.trim();
	}

	public final ArrayList getItems() {
		return items;
	}

	public final VideoCategory copy() {
		VideoCategory copy = new VideoCategory();
		copy.title = title;
		copy.id = id;
		copy.items = items;
		return copy;
	}

	public final void reset() {
		this.id = "0";
		this.title = null;
		this.items = new ArrayList();
	}

	/**
	 * The order is reversed: with this "A" and the other "B", "B".compareTo("A") is positive, so A
	 * sorts after B.
	 */
	public final int compareTo(Object object) {
		VideoCategory category = (VideoCategory) object;
		if (category == null)
			return 1;
		return category.title.compareTo(title);
	}

	/**
	 * Only title is compared, as in hashCode.
	 */
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VideoCategory other = (VideoCategory) obj;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	public final int hashCode() {
		// 31 * 31 is a fixed offset; the hash depends on the title alone, which matches equals.
		int hash = 31 * 31 + (title == null ? 0 : title.hashCode());
		return hash;
	}

	public final String toString() {
		return "Title: " + title + "\n";
	}
}
