/*
 * Creates RouteStation instances from a Parcel through the package-private constructor and
 * allocates typed arrays for Android's Parcelable framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteStationCreator implements Parcelable.Creator<RouteStation> {
    @Override
    public RouteStation createFromParcel(final Parcel source) {
        return new RouteStation(source);
    }

    @Override
    public RouteStation[] newArray(final int size) {
        return new RouteStation[size];
    }
}
