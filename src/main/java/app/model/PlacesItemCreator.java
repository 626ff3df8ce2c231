/*
 * Parcel creator for PlacesItem that rebuilds each instance through its Parcel constructor and
 * allocates arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesItemCreator implements Parcelable.Creator<PlacesItem> {

  @Override
  public PlacesItem createFromParcel(Parcel source) {
    return new PlacesItem( source );
  }

  @Override
  public PlacesItem[] newArray(int size) {
    return new PlacesItem[size];
  }

}
