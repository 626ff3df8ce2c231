package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator that rebuilds Stop instances and allocates Stop arrays; it is the creator behind
 * Stop.CREATOR.
 */
final class StationCreator implements Parcelable.Creator<Stop> {

  @Override
  public Stop createFromParcel(Parcel source) {
    return new Stop( source );
  }

  @Override
  public Stop[] newArray(int size) {
    return new Stop[size];
  }

}
