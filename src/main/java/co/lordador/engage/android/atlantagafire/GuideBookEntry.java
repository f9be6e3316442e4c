/*
 * Holds the title, id, height and description of one guide book item. Equality and hashing use all
 * four fields and handle nulls, so two entries with the same text are equal and hash alike.
 * Ordering uses the title alone, and copy returns a separate entry holding the same four values.
 */
package co.lordador.engage.android.atlantagafire;

/**
 * A guide book entry parsed from XML. All setters trim their argument, so passing null throws
 * NullPointerException.
 */
public class GuideBookEntry implements Comparable {
      public String getTitle() {
            return title;
      }

      public void setTitle(String title) {
            this.title = title.trim();
      }

      public String getId() {
            return id;
      }

      public void setId(String id) {
            this.id = id.trim();
      }

      public String getHeight() {
            return height;
      }

      public void setHeight(String height) {
            this.height = height.trim();
      }

		/*
		 * Compare ReportTitles based on their title
		 *
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
@Override
public int compareTo(Object another) {
      // A null argument sorts this entry after it; an argument of another type throws
      // ClassCastException at the cast below.
      if (another == null)
            return 1;
      // The argument's title is compared against this one, not the reverse, so sorting gives
      // descending title order: for this 'B' and another 'A' the call is 'A'.compareTo('B'), which
      // is negative, so 'B' comes first.
      return ((GuideBookEntry) another).getTitle().compareTo(title);

}

/**
 * The fields are assigned directly rather than through the setters, so null values are copied
 * without the trim that would throw.
 */
public GuideBookEntry copy () {
      GuideBookEntry copy = new GuideBookEntry();
      copy.title = this.title;
      copy.id = this.id;
      copy.height = this.height;
      copy.description = this.description;

      return copy;
}


      public String getDescription() {
            return description;
      }

      public void setDescription(String description) {
            this.description = description.trim();
      }

      /* (non-Javadoc)
       * @see java.lang.Object#equals(java.lang.Object)
       */
      @Override
      public boolean equals(Object obj) {
            if (this == obj)
                  return true;
            if (obj == null)
                  return false;
            if (getClass() != obj.getClass())
                  return false;
            GuideBookEntry other = (GuideBookEntry) obj;
            // Each field is compared with nulls handled: two nulls match, while a null against a
            // value does not.
            if (height == null) {
                  if (other.height != null)
                        return false;
            } else if (!height.equals(other.height))
                  return false;
            if (id == null) {
                  if (other.id != null)
                        return false;
            } else if (!id.equals(other.id))
                  return false;
            if (description == null) {
                  if (other.description != null)
                        return false;
            } else if (!description.equals(other.description))
                  return false;
            if (title == null) {
                  if (other.title != null)
                        return false;
            } else if (!title.equals(other.title))
                  return false;
            return true;
      }

      /* (non-Javadoc)
       * @see java.lang.Object#hashCode()
       */
      @Override
      public int hashCode() {
            // Folds in the same four fields that equals checks, multiplying by 31 at each step and
            // adding the field's hash, or 0 for null; int overflow simply wraps. With every field
            // null the result is 31^4 = 923521.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((height == null) ? 0 : height.hashCode());
            result = prime * result + ((id == null) ? 0 : id.hashCode());
            result = prime * result + ((description == null) ? 0 : description.hashCode());
            result = prime * result + ((title == null) ? 0 : title.hashCode());
            return result;
      }

      private String title, height;
      private String id, description;

      @Override
      public String toString() {
            // Only the title is shown, followed by a newline.
            return "Title: " + title + "\n";

      }
}
