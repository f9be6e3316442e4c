/*
 * Holds one category's name, id and color as trimmed strings. The parser fills a single instance
 * through the setters, then copies and clears it for each element. Ordering, equality and hashing
 * all depend on the name alone.
 */
package co.lordador.engage.android.atlantagafire;

import java.text.SimpleDateFormat;

public final class Category implements Comparable {
	/**
	 * Not used by this class.
	 */
	static SimpleDateFormat rfcDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z"); 
	
    private String name;
    private String id;
    private String color;
    
    public String getName() {
        return this.name;
    }

    /**
     * trim is called on the argument with no check, so a null argument throws here, as it does in
     * the other setters.
     */
    public void setName(String name) {
        this.name = name.trim();
    }
 
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id.trim();
    }
 
    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color.trim();
    }

	public int compareTo(Object another) {
    	Category other = (Category)another;
    	if(other == null) 
    		return 1;
    	
        // The operands are swapped, so a sort puts names in descending order; a null name on
        // either side throws.
        return other.name.compareTo(name);
    }
	
	/**
	 * Each field is copied into a new instance, and later setter calls on this one do not change
	 * the copy.
	 */
	public Category copy() {
		Category c = new Category();
		c.name = name;
		c.id = id;
		c.color = color;

		return c;
	}	
	
	/**
	 * Sets all fields back to null so the next parsed element starts empty.
	 */
	void clear() {
		name = null;
		id = null;
		color = null;
	}
	
	@Override
    public boolean equals(Object obj) {
        // Equality and hashCode use name only.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Category other = (Category) obj;
                
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }

        return true;
    }
	
	@Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());    	
        return result;
    }    
    
    public String toString() {
        return "Title: " + name + "\n";
    }

}
