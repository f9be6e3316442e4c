/*
 * Holds one album's id, title and photo list. The parsers reuse one instance as a template: reset
 * starts a new album, the listeners fill it through the setters, and copy snapshots it into the
 * result list.
 */
package co.lordador.engage.android.atlantagafire;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class Album
  implements Comparable
{
  static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");
  private String id;
  /**
   * Null until reset runs, because nothing else creates the list, so addPhoto needs reset to have
   * run first.
   */
  private ArrayList photos;
  private String title;

  public final String getTitle()
  {
    return this.title;
  }

  public final void addPhoto(PhotoItem paramPhotoItem)
  {
    if (paramPhotoItem != null)
      this.photos.add(paramPhotoItem);
  }

  public final void setTitle(String paramString)
  {
    this.title = paramString.trim();
  }

  public final String getId()
  {
    return this.id;
  }

  public final void setId(String paramString)
  {
    this.id = paramString.trim();
  }

  public final ArrayList getPhotos()
  {
    return this.photos;
  }

  @Override
  public final int compareTo(Object paramObject)
  {
    Album localAlbum = (Album)paramObject;
    if (localAlbum == null)
      return 1;
    // Comparing the other title against this one gives descending order: with this "Apple" and
    // other "Banana", "Banana".compareTo("Apple") is positive, so Apple sorts after Banana. A null
    // title on either side throws.
    return localAlbum.title.compareTo(this.title);
  }

  public final Album copy()
  {
    Album localAlbum = new Album();
    localAlbum.title = this.title;
    localAlbum.id = this.id;
    // The list is shared, not duplicated. The snapshot keeps its own photos only because reset
    // assigns a fresh list rather than clearing this one.
    localAlbum.photos = this.photos;
    return localAlbum;
  }

  public final void reset()
  {
    this.id = "0";
    this.title = null;
    this.photos = new ArrayList();
  }

  /**
   * Equality looks at title only, as does hashCode.
   */
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if (paramObject == null)
      return false;
    if (getClass() != paramObject.getClass())
      return false;
    Album localAlbum = (Album)paramObject;
    if (this.title == null)
    {
      if (localAlbum.title != null)
        return false;
    }
    else if (!this.title.equals(localAlbum.title))
      return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    // With a null title this gives 31 * 31 = 961.
    int j = 31 * 31;
    int m = 0;
    if (this.title != null)
      m = this.title.hashCode();
    return j + m;
  }

  @Override
  public final String toString()
  {
    return "Title: " + this.title + "\n";
  }
}
