/*
 * Rebuilds Schedule objects from a Parcel through the package-private constructor and sizes typed
 * arrays for Android's Parcelable framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduleCreator implements Parcelable.Creator<Schedule> {
    @Override
    public Schedule createFromParcel(final Parcel source) {
        return new Schedule(source);
    }

    @Override
    public Schedule[] newArray(final int size) {
        return new Schedule[size];
    }
}
