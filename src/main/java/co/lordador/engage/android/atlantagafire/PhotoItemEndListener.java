/*
 * At each item end, appends a copy of the shared PhotoItem template to the result list. Copying
 * keeps earlier entries unchanged when the next item refills the template.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.ArrayList;

final class PhotoItemEndListener
  implements EndElementListener
{
  final PhotosXmlParser parser;
  private final ArrayList list;
  private final PhotoItem item;

  PhotoItemEndListener(PhotosXmlParser paramPhotosXmlParser, ArrayList paramArrayList, PhotoItem paramPhotoItem)
  {
    this.parser = paramPhotosXmlParser;
    this.list = paramArrayList;
    this.item = paramPhotoItem;
  }

  @Override
  public final void end()
  {
    this.list.add(this.item.copy());
  }
}
