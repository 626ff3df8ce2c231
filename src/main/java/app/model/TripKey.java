/*
 * Identifies a trip search by origin, destination and date. It serves as a map key and passes
 * between components as a Parcelable that stores the two stations and the date as epoch
 * milliseconds.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TripKey extends AbstractParcelable {
    public static final Parcelable.Creator<TripKey> CREATOR =
            new TripKeyCreator();

    private Station from;
    private Station to;
    private Date date;

    public TripKey(final Station from, final Station to, final Date date) {
        this.from = from;
        this.to = to;
        this.date = date;
    }

    TripKey(final Parcel in) {
        from = in.readParcelable(Station.class.getClassLoader());
        to = in.readParcelable(Station.class.getClassLoader());
        date = new Date(in.readLong());
    }

    public Station getFrom() {
        return from;
    }

    public Date getDate() {
        return date;
    }

    public Station getTo() {
        return to;
    }

    /**
     * Dates match by their toString text, which has whole-second precision in the default time
     * zone, so two dates 300 ms apart within the same second are equal. All three fields must be
     * non-null on both objects.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof TripKey) &&
                from.equals(((TripKey) o).getFrom()) &&
                to.equals(((TripKey) o).getTo()) &&
                date.toString().equals(((TripKey) o).getDate().toString());
    }

    /**
     * The three hashes are combined with XOR, so swapping from and to gives the same hash, while
     * equals still compares from with from.
     */
    @Override
    public int hashCode() {
        return (from.getKey().hashCode() ^
                to.getKey().hashCode() ^ date.toString().hashCode());
    }

    @Override
    public String toString() {
        return from.getCode() + " - " + to.getCode()
                + " " + date;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeLong(date.getTime());
    }
}
