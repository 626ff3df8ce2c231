/*
 * Parcel creator for Places that builds each instance through its Parcel constructor and allocates
 * arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesCreator implements Parcelable.Creator<Places> {

  @Override
  public Places createFromParcel(Parcel source) {
    return new Places( source );
  }

  @Override
  public Places[] newArray(int size) {
    return new Places[size];
  }

}
