/*
 * Maps a route data element: title, number, running days and their exceptions, endpoints, type and
 * the stops list. Because strict is false, unknown child elements are ignored, and only the stops
 * have a getter.
 */
package app.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class RouteData {
  @Element(name = "title", required = false)
  private String title;
  @Element(name = "number")
  private String number;
  @Element(name = "godays")
  private String godays;
  @Element(name = "godays_except", required = false)
  private String godaysExcept;
  @Element(name = "from")
  private String from;
  @Element(name = "to")
  private String to;
  @Element(name = "type")
  private String type;
  @Element(name = "stops")
  private Stops stops;

  public Stops getStops() {
    return stops;
  }
}
