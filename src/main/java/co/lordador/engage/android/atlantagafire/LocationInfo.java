/*
 * Holds one parsed location as trimmed strings, with coordinates kept as text. It is filled field
 * by field by the listeners LocationXmlParser registers and snapshotted into the result list
 * through copy. Identity and ordering rest on title alone: equals and hashCode compare only it,
 * and compareTo sorts titles in reverse.
 */
package co.lordador.engage.android.atlantagafire;

import java.text.SimpleDateFormat;

public final class LocationInfo implements Comparable {
	
	static SimpleDateFormat rfcDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");
	private String title;
	private String description;
	private String id;
	private String category;
	private String latitude;
	private String longitude;
	private String address;

	public String getTitle() {
		return title;
	}

	public void setTitle(String src) {
		
		title = src.trim();
	}

	public String getDescription() {
		
		return description;
	}

	public void setDescription(String src) {
		
		description = src.trim();
	}

	public String getAddress() {
		
		return address;
	}

	public void setAddress(String src) {
		
		address = src.trim();
	}

	/**
	 * Reverses natural String order by asking l2 to compare against this, so "Zoo" sorts before
	 * "Art". A null argument returns 1, and both titles must be non-null.
	 */
	@Override
	public int compareTo(Object location) {
		LocationInfo l2 = (LocationInfo) location;
		if (l2 == null) return 1;
		
		return l2.title.compareTo(title);
	}

	public String getId() {
		
		return id;
	}

	public void setId(String src) {
		
		id = src.trim();
	}

	public String getCategory() {
		
		return category;
	}

	public void setCategory(String src) {
		
		category = src.trim();
	}

	public String getLatitude() {
		
		return latitude;
	}

	public void setLatitude(String src) {
		
		latitude = src.trim();
	}

	public String getLongitude() {
		
		return longitude;
	}

	public void setLongitude(String src) {
		
		longitude = src.trim();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LocationInfo other = (LocationInfo) obj;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	/**
	 * Copies every field; since all are Strings, the new item is unaffected by later setter calls
	 * on this one.
	 */
	public LocationInfo copy() {
		LocationInfo newItem = new LocationInfo();
		newItem.title = this.title;
		newItem.id = this.id;
		newItem.category = this.category;
		newItem.latitude = this.latitude;
		newItem.longitude = this.longitude;
		newItem.address = this.address;
		newItem.description = this.description;
		
		return newItem;
	}

	/**
	 * Hashes title only, as equals compares it alone.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	/**
	 * Shows title, id and category only; the other fields are left out.
	 */
	@Override
	public String toString() {
		return "Title: " + title + "\nuid: " + id + "\ncategory: " + category;
	}
}
