/*
 * Maps one stop item of a route: station name, arrival, departure, waiting time, time in way, a
 * new-day value and a station id. Unknown elements are ignored because strict is false, and the
 * class names StringConverter in Convert. getFormattedStation title-cases the station name, and
 * the seven fields travel through a Parcel in a fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import app.network.xml.StringConverter;

@Root(name = "item", strict = false)
@Convert(StringConverter.class)
public class Stop extends AbstractParcelable {
  @Element(name = "station")
  private String station;
  @Element(name = "arrival",required = false)
  private String arrival;
  @Element(name = "departure",required = false)
  private String departure;
  @Element(name = "waiting")
  private String waiting;
  @Element(name = "time_in_way")
  private int timeInWay;
  @Element(name = "new_day")
  private int newDay;
  @Element(name = "station_id")
  private int stationId;
  
  /**
   * Splits on single whitespace characters, capitalizes the first letter of each word and
   * lowercases the rest; "  upper  VALLEY road" gives "Upper Valley Road". The input must be
   * non-null.
   */
  private String capitalize(String input) {
    StringBuilder builder = new StringBuilder( input );
    String[] stringArray = builder.toString().split( "\\s" );
    StringBuilder outBuilder = new StringBuilder();
    for (String s : stringArray) {
      // repeated or leading whitespace yields empty parts
      if (s.isEmpty()) {
        continue;
      }
      char c = Character.toUpperCase( s.charAt( 0 ) );
      outBuilder.append( ' ' ).append( c ).append( s.substring( 1 ).toLowerCase() );
    }
    return outBuilder.toString().trim();
  }
  
  public String getDeparture() {
    return departure;
  }


  public String getArrival() {
    return arrival;
  }

  public int getTimeInWay() {
    return timeInWay;
  }

  public String getFormattedStation() {
    return capitalize( station );
  }

  public String getWaiting() {
    return waiting;
  }

  public static final Parcelable.Creator<Stop> CREATOR = new StationCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString( this.station );
    dest.writeString( this.departure );
    dest.writeString( this.arrival );
    dest.writeString( this.waiting );
    dest.writeInt( this.timeInWay );
    dest.writeInt( this.newDay );
    dest.writeInt( this.stationId );
  }

  public Stop() {
  }

  Stop(Parcel in) {
    super( in );

    this.station = in.readString();
    this.departure = in.readString();
    this.arrival = in.readString();
    this.waiting = in.readString();
    this.timeInWay = in.readInt();
    this.newDay = in.readInt();
    this.stationId = in.readInt();
  }

}
