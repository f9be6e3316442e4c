/*
 * Holds a category's trimmed id and title and, for search results, the NewsItems under it. Parsers
 * fill one shared instance and store copies of it. reset gives that instance fresh state,
 * including a new item list, before each category.
 */
package co.lordador.engage.android.atlantagafire;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class NewsCategory implements Comparable {
	static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");
	
	private String id;
	private String title;
	private ArrayList items;
	
	public final String getTitle() {
		return title;
	}
	
	/**
	 * Null items are dropped. The list exists only after reset, so on an instance that was never
	 * reset this throws NullPointerException.
	 */
	public final void addItem(NewsItem item) {
		if (item != null) {
			items.add(item);
		}
	}
	
	public final void setTitle(String value) {
		title = value.trim();
	}
	
	public final String getId() {
		return id;
	}
	
	public final void setId(String value) {
		id = value.trim();
	}

	public final ArrayList getItems() {
		return items;
	}
	
	/**
	 * Sorts by title, descending, by the same rule as Alert and NewsItem. A null argument gives 1.
	 */
	public final int compareTo(Object o) {
		NewsCategory c = (NewsCategory)o;
		
		return c == null ? 1 : c.title.compareTo(title);
	}
	
	/**
	 * The copy shares the items list itself. This holds up in NewsSearchParser because reset then
	 * gives the shared instance a new list instead of clearing the old one.
	 */
	public final NewsCategory copy() {
		NewsCategory c = new NewsCategory();
		
		c.title = title;
		c.id = id;
		c.items = items;
		
		return c;
	}
	
	public final void reset() {
		id = "0";
		title = null;
		items = new ArrayList();
	}
	
	/**
	 * Only the title decides equality and hashCode.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		
		NewsCategory other = (NewsCategory)obj;
		
		if (title == null) {
			if (other.title != null) return false;
		}
		else if (!title.equals(other.title)) {
			return false;
		}
		
		return true;
	}
	
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
			
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		
		return result;
	}
	
    @Override
	public final String toString() {
		return
			"Title: " + title + "\n";
	}
}
