package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for Stops that rebuilds each instance through its Parcel constructor and
 * allocates arrays of the requested size.
 */
final class StopsCreator implements Parcelable.Creator<Stops> {

  @Override
  public Stops createFromParcel(Parcel source) {
    return new Stops( source );
  }

  @Override
  public Stops[] newArray(int size) {
    return new Stops[size];
  }

}
