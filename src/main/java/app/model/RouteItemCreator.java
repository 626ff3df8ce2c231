package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator that builds RouteItem instances through their Parcel constructor and allocates
 * RouteItem arrays of the requested size.
 */
final class RouteItemCreator implements Parcelable.Creator<RouteItem> {

  @Override
  public RouteItem createFromParcel(Parcel source) {
    return new RouteItem( source );
  }

  @Override
  public RouteItem[] newArray(int size) {
    return new RouteItem[size];
  }

}
