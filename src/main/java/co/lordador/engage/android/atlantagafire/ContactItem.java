/*
 * Mutable record for one directory contact, filled field by field by the SAX listeners and then
 * copied into the result list. Every setter trims its input, so a null argument throws. Equality
 * and hashing use only type and title; compareTo orders by type.
 */
package co.lordador.engage.android.atlantagafire;

public final class ContactItem implements Comparable {
	private String title;
	private String url;
	private String id;
	private String type;
	private String phone;
	
	public final String getTitle() {
		return title;
	}
	
	public final void setId(String id) {
		// Trimming removes the whitespace and line breaks that surround element text in indented
		// XML.
		this.id = id.trim();
	}
	
	public final void setTitle(String title) {
		this.title = title.trim();
	}
	
	public final String getType() {
		return type;
	}
	
	public final void setType(String type) {
		this.type = type.trim();
	}
	
	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone.trim();
	}

	/**
	 * Orders contacts by type string; a null argument sorts before this item because the result is
	 * 1.
	 */
	public final int compareTo(Object another) {
		ContactItem m = (ContactItem) another;
		if(m == null)
			return 1;
		return this.type.compareTo(m.type);
	}
	

	public final String getUrl() {
		return url;
	}

	/**
	 * Called at the start of each contact element so values from the previous contact do not carry
	 * over; id falls back to "0" rather than null.
	 */
	public final void reset() {
		this.id = "0";
		this.title = null;
		this.type = null;
		this.url = null;
		this.phone = null;
	}

	public final void setUrl(String url) {
		this.url = url.trim();
	}
	
	/**
	 * Compares only type and title, the fields hashCode mixes in.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		
	    ContactItem other = (ContactItem) obj;
	    if (type == null) {
		    if (other.type != null) {
		        return false;
		    }
	    } else if (!type.equals(other.type)) {
		    return false;
	    }
	    if (title == null) {
		    if (other.title != null) {
		        return false;
		    }
	    } else if (!title.equals(other.title)) {
		    return false;
	    }
	    return true;
	}
	
	/**
	 * Shallow field copy; the fields are immutable Strings, so the copy cannot be changed through
	 * the shared instance.
	 */
	public final ContactItem copy() {
		ContactItem item = new ContactItem();
		item.id = this.id;
		item.title = this.title;
		item.type = this.type;
		item.url = this.url;
		item.phone = this.phone;
		return item;
	}
	
	/**
	 * Mixes the same two fields equals compares, so items that are equal always share a hash code.
	 */
	public final int hashCode() {
		final int prime = 31;
	    int result = 1;
	    result = prime * result + ((type == null) ? 0 : type.hashCode());
	    result = prime * result + ((title == null) ? 0 : title.hashCode());
	    return result;	
	}
	
	public final String toString() {
		return "Title: " + this.title;
	}
}
