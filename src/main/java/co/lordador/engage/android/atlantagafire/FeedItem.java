/*
 * Mutable record for one feed entry, filled by the feed SAX listeners and copied into the result
 * list. Setters trim their input, so a null argument throws. Equality and hashing cover all four
 * fields; compareTo sorts by title in reverse.
 */
package co.lordador.engage.android.atlantagafire;

public final class FeedItem implements Comparable {
	private String type;
	private String thumbnail;
	private String title;
	private String url;
	
	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		// Trimming strips the whitespace around element text in indented XML.
		this.title = title.trim();
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type.trim();	
	}

	public final String getThumbnail() {
		return thumbnail;
	}

	public final void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail.trim();
	}

	/**
	 * A null argument returns 1; otherwise the comparison is reversed, e.g. "Zoo" sorts ahead of
	 * "Apple". A null title throws.
	 */
	public final int compareTo(Object another) {
		FeedItem m = (FeedItem) another;
		if(m == null)
			return 1;
		// Sort by title in reverse alphabetical order
		return m.title.compareTo(this.title);
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url.trim();
	}
	
	/**
	 * Shallow field copy of immutable Strings, detached from the shared instance the listeners
	 * keep overwriting.
	 */
	public final FeedItem copy() {
		FeedItem item = new FeedItem();
		item.title = this.title;
		item.thumbnail = this.thumbnail;
		item.type = this.type;
		item.url = this.url;
		return item;
	}
	
	/**
	 * Two items are equal only when thumbnail, type, url and title all match, treating two nulls
	 * as equal.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		
	    FeedItem other = (FeedItem) obj;
	    if (thumbnail == null) {
		    if (other.thumbnail != null) {
		        return false;
		    }
	    } else if (!thumbnail.equals(other.thumbnail)) {
		    return false;
	    }
	    if (type == null) {
		    if (other.type != null) {
		        return false;
		    }
	    } else if (!type.equals(other.type)) {
		    return false;
	    }
	    if (url == null) {
		    if (other.url != null) {
		        return false;
		    }
	    } else if (!url.equals(other.url)) {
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
	 * Hashes the same four fields equals compares, keeping equal items in one hash bucket.
	 */
	public final int hashCode() {
		final int prime = 31;
	    int result = 1;
	    result = prime * result + ((thumbnail == null) ? 0 : thumbnail.hashCode());
	    result = prime * result + ((url == null) ? 0 : url.hashCode());
	    result = prime * result + ((type == null) ? 0 : type.hashCode());
	    result = prime * result + ((title== null) ? 0 : title.hashCode());
	    return result;	
	}
	
	public final String toString() {
		return "Title: " + this.title + "\n";
	}
}
