/*
 * Holds one train route from the schedule XML. Simple XML fills the annotated fields from an item
 * element, and unknown elements are skipped because the root is not strict. The getters expose the
 * fields, and on each call they turn the two time strings into a Date or epoch milliseconds. The
 * object also moves between Android components as a Parcelable. The Parcel constructor must read
 * values in exactly the order writeToParcel writes them, starting with places, so any new field
 * has to go at the same position in both.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.network.xml.StringConverter;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root(name = "item", strict = false)
@Default(required = false)
@Convert(StringConverter.class)
public class RouteItem extends AbstractParcelable {
    /**
     * Android looks this field up by name when unparcelling RouteItem, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<RouteItem> CREATOR =
            new RouteItemCreator();

    @Element(name = "index")
    private int index;

    @Element(name = "train_type")
    private String trainType;

    @Element(name = "train_number")
    private String trainNumber;

    @Element(name = "train_thread", required = false)
    private String trainThread;

    @Element(name = "title")
    private String title;

    @Element(name = "title_station_from")
    private String titleStationFrom;

    @Element(name = "title_station_to")
    private String titleStationTo;

    @Element(name = "from_station_db")
    private String fromStationDb;

    @Element(name = "from_station")
    private int fromStation;

    @Element(name = "to_station_db")
    private String toStationDb;

    @Element(name = "to_station")
    private int toStation;

    @Element(name = "from_time_formatted")
    private String fromTimeFormatted;

    @Element(name = "to_time_formatted")
    private String toTimeFormatted;

    @Element(name = "duration")
    private String duration;

    @Element(name = "train_days", required = false)
    private String trainDays;

    @Element(name = "train_days_except", required = false)
    private String trainDaysExcept;

    @Element(name = "min_price")
    private float minPrice;

    @Element(name = "places", required = false)
    private Places places;

    /**
     * The three flags arrive as integers. The is-methods treat only the value 1 as true, so 0, 2
     * or a missing element (left at 0) all read as false.
     */
    @Element(name = "is_ereg_possible", required = false)
    private int isEregPossible;

    @Element(name = "is_fast_train", required = false)
    private int isFastTrain;

    @Element(name = "is_class_train", required = false)
    private int isClassTrain;

    public RouteItem() {}

    /**
     * The reads below mirror writeToParcel exactly, and a mismatch would shift every later value
     * into the wrong field. Places is read with its own class loader so the nested Parcelable can
     * be resolved.
     */
    RouteItem(final Parcel in) {
        super(in);
        places = in.readParcelable(Places.class.getClassLoader());
        index = in.readInt();
        trainType = in.readString();
        trainNumber = in.readString();
        trainThread = in.readString();
        title = in.readString();
        titleStationFrom = in.readString();
        titleStationTo = in.readString();
        fromStationDb = in.readString();
        fromStation = in.readInt();
        toStationDb = in.readString();
        toStation = in.readInt();
        fromTimeFormatted = in.readString();
        toTimeFormatted = in.readString();
        duration = in.readString();
        trainDays = in.readString();
        trainDaysExcept = in.readString();
        minPrice = in.readFloat();
        isEregPossible = in.readInt();
        isFastTrain = in.readInt();
        isClassTrain = in.readInt();
    }

    public String getDuration() {
        return duration;
    }

    public String getFromStationDb() {
        return fromStationDb;
    }

    /**
     * Parses fromTimeFormatted with the pattern yyyy-MM-dd HH:mm:ss in the device's default time
     * zone, building a new formatter on each call. Text that does not match is logged and yields
     * null instead of an exception.
     */
    public Date getFromTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        Date date = null;
        try {
            date = dateFormat.parse(fromTimeFormatted);
        } catch (ParseException e) {
            Log.e("RouteItem", "getFromTime: ", e);
        }
        return date;
    }

    /**
     * A failed parse becomes 0, so callers that compare or sort by time see an unparseable row as
     * the earliest possible instant.
     */
    public long getFromTimeMillis() {
        Date date = getFromTime();
        return (date != null) ? date.getTime() : 0L;
    }

    /**
     * Joins the two station titles with a spaced dash; a missing title appears as the text null.
     */
    public String getRouteTitle() {
        return getTitleStationFrom() + " - " + getTitleStationTo();
    }

    public Places getPlaces() {
        return places;
    }

    public String getTitleStationFrom() {
        return titleStationFrom;
    }

    public String getTitleStationTo() {
        return titleStationTo;
    }

    public String getToStationDb() {
        return toStationDb;
    }

    /**
     * Parses toTimeFormatted the same way getFromTime parses the departure time; a failure is
     * logged and returns null.
     */
    public Date getToTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        Date date = null;
        try {
            date = dateFormat.parse(toTimeFormatted);
        } catch (ParseException e) {
            Log.e("RouteItem", "getToTime: ", e);
        }
        return date;
    }

    /**
     * 0 stands for an unparseable arrival time, as in getFromTimeMillis.
     */
    public long getToTimeMillis() {
        Date date = getToTime();
        return (date != null) ? date.getTime() : 0L;
    }

    public String getTrainDays() {
        return trainDays;
    }

    public String getTrainDaysExcept() {
        return trainDaysExcept;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getTrainThread() {
        return trainThread;
    }

    public String getTrainType() {
        return trainType;
    }

    public boolean isFastTrain() {
        return isFastTrain == 1;
    }

    public boolean isEregPossible() {
        return isEregPossible == 1;
    }

    public boolean isClassTrain() {
        return isClassTrain == 1;
    }

    /**
     * Exact, case-sensitive match against three type codes. trainType must not be null, or this
     * throws NullPointerException.
     */
    public boolean isSpecialTrainType() {
        return trainType.equals("airport") || trainType.equals("city") ||
                trainType.equals("regional_economy");
    }

    @Override
    public String toString() {
        // Debug text only; trainThread and trainDaysExcept are left out, and the flags are printed
        // as booleans.
        return "RouteItem{" +
                "index=" + index +
                ", trainType='" + trainType + '\'' +
                ", trainNumber='" + trainNumber + '\'' +
                ", title='" + title + '\'' +
                ", titleFrom='" + titleStationFrom + '\'' +
                ", titleTo='" + titleStationTo + '\'' +
                ", fromStationName='" + fromStationDb + '\'' +
                ", fromStation=" + fromStation +
                ", toStationName='" + toStationDb + '\'' +
                ", toStation=" + toStation +
                ", fromTime=" + fromTimeFormatted +
                ", toTime=" + toTimeFormatted +
                ", duration='" + duration + '\'' +
                ", trainDays='" + trainDays + '\'' +
                ", minPrice=" + minPrice +
                ", places=" + places +
                ", fastTrain=" + (isFastTrain == 1) +
                ", specialTrain=" + (isClassTrain == 1) +
                '}';
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This write order defines the parcel layout that the Parcel constructor reads back.
        // Places goes first and may be null; writeParcelable records the null so the reader gets
        // null back.
        dest.writeParcelable(places, flags);
        dest.writeInt(index);
        dest.writeString(trainType);
        dest.writeString(trainNumber);
        dest.writeString(trainThread);
        dest.writeString(title);
        dest.writeString(titleStationFrom);
        dest.writeString(titleStationTo);
        dest.writeString(fromStationDb);
        dest.writeInt(fromStation);
        dest.writeString(toStationDb);
        dest.writeInt(toStation);
        dest.writeString(fromTimeFormatted);
        dest.writeString(toTimeFormatted);
        dest.writeString(duration);
        dest.writeString(trainDays);
        dest.writeString(trainDaysExcept);
        dest.writeFloat(minPrice);
        dest.writeInt(isEregPossible);
        dest.writeInt(isFastTrain);
        dest.writeInt(isClassTrain);
    }
}
