/*
 * Rebuilds PhotoItem objects from a Parcel and sizes PhotoItem arrays, as Android's Parcelable
 * unmarshalling requires.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoItemCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return new PhotoItem(paramParcel);
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return new PhotoItem[paramInt];
  }
}
