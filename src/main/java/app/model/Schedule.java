/*
 * Top-level result of a schedule request. Simple XML maps the data root's optional e element, the
 * from and to stations, and the routes list onto nested model objects. Parcelling carries the two
 * stations and the route list in that order, each as a nested Parcelable. info is not written, so
 * it is null on a copy rebuilt from a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
@Default(required = false)
public class Schedule extends AbstractParcelable {
    public static final Parcelable.Creator<Schedule> CREATOR =
            new ScheduleCreator();

    @Element(name = "e", required = false)
    private RouteException info;

    @Element(name = "from")
    private RouteStation fromStation;

    @Element(name = "to")
    private RouteStation toStation;

    @Element(name = "routes")
    private RouteList routes;

    public Schedule(){}

    Schedule(final Parcel in) {
        fromStation = in.readParcelable(RouteStation.class.getClassLoader());
        toStation = in.readParcelable(RouteStation.class.getClassLoader());
        routes = in.readParcelable(RouteList.class.getClassLoader());
    }

    public RouteException getInfo() {
        return info;
    }

    public RouteStation getFromStation() {
        return fromStation;
    }

    public RouteList getRoutes() {
        return routes;
    }

    public RouteStation getToStation() {
        return toStation;
    }

    /**
     * True when either the wrapper or its inner list is null. A parsed routes element with zero
     * items still counts as having routes.
     */
    public boolean hasNoRoutes() {
        return (routes == null) || routes.isRoutesNull();
    }

    @Override
    public String toString() {
        return "Schedule{" +
                "e=" + info +
                ", fromStation=" + fromStation +
                ", toStation=" + toStation +
                ", routeList=" + routes +
                '}';
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(fromStation, flags);
        dest.writeParcelable(toStation, flags);
        dest.writeParcelable(routes, flags);
    }
}
