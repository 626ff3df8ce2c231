package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for RouteException that rebuilds each instance through its Parcel constructor and
 * allocates arrays of the requested size.
 */
final class RouteExceptionCreator implements Parcelable.Creator<RouteException> {

  @Override
  public RouteException createFromParcel(Parcel source) {
    return new RouteException( source );
  }

  @Override
  public RouteException[] newArray(int size) {
    return new RouteException[size];
  }

}
