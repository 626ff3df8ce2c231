/*
 * Rebuilds TripKey objects from a Parcel through the package-private constructor and allocates
 * typed arrays for Parcelable use.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TripKeyCreator implements Parcelable.Creator<TripKey> {
    @Override
    public TripKey createFromParcel(final Parcel source) {
        return new TripKey(source);
    }

    @Override
    public TripKey[] newArray(final int size) {
        return new TripKey[size];
    }
}
