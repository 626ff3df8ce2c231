/*
 * Rebuilds RouteList objects from a Parcel through the package-private constructor and sizes
 * arrays for Android's Parcelable machinery.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteListCreator implements Parcelable.Creator<RouteList> {
    @Override
    public RouteList createFromParcel(final Parcel source) {
        return new RouteList(source);
    }

    @Override
    public RouteList[] newArray(final int size) {
        return new RouteList[size];
    }
}
