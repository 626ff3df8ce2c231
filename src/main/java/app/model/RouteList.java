/*
 * Wraps the RouteItem list parsed from inline item elements and carries it through a Parcel as a
 * typed list. The Parcel constructor fills the pre-created list in the order writeToParcel wrote
 * it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.ElementList;

@Default(required = false)
public class RouteList extends AbstractParcelable {
    public static final Parcelable.Creator<RouteList> CREATOR =
            new RouteListCreator();

    @ElementList(name = "routes", required = false, inline = true,
            entry = "item")
    private List<RouteItem> routes = new ArrayList<>();

    public RouteList() {}

    RouteList(final Parcel in) {
        in.readTypedList(routes, RouteItem.CREATOR);
    }

    public List<RouteItem> getRoutes() {
        return routes;
    }

    /**
     * Only a null list counts here. An empty list returns false, so Schedule.hasNoRoutes reports
     * routes as present when zero items were parsed.
     */
    boolean isRoutesNull() {
        return routes == null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(routes);
    }
}
