/*
 * Wraps the list of Stop entries inside a stops element and carries that list through a Parcel as
 * a typed list. Stop.CREATOR rebuilds each entry into the list created at field initialization.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

@Element(name = "stops")
public class Stops extends AbstractParcelable {
  @ElementList(name="item",inline = true)
  private List<Stop> stops = new ArrayList<>();
  
  public List<Stop> getStops() {
    return stops;
  }

  public static final Parcelable.Creator<Stops> CREATOR = new StopsCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList( this.stops );
  }

  public Stops() {
  }

  /**
   * readTypedList fills the existing empty list, building each entry with Stop.CREATOR.
   */
  Stops(Parcel in) {
    in.readTypedList( stops, Stop.CREATOR );
  }

}
