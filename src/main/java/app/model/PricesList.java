/*
 * Holds a list of float prices parsed from inline item elements and carries it through a Parcel. A
 * leading int flag records whether the list exists, so that the reader knows whether list data
 * follows.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class PricesList extends AbstractParcelable {
  @ElementList(entry = "item", inline = true, name = "prices", required = false)
  private List<Float> prices;
  
  public List<Float> getPrices() {
    return prices;
  }
  
  @Override
  public String toString() {
    return "PricesList{" +
        "prices=" + prices +
        '}';
  }

  public static final Parcelable.Creator<PricesList> CREATOR = new PricesListCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt( prices == null ? 0 : 1 );
    // the list is only read back when the flag is 1
    if (prices != null) {
      dest.writeList( this.prices );
    }
  }

  public PricesList() {
  }

  public PricesList(Parcel in) {
    super( in );

    // A 1 means list data follows, and any other value leaves prices null, so a null list comes
    // back as null rather than as an empty list.
    if (in.readInt() == 1) {
      this.prices = new ArrayList<>();
      in.readList( this.prices, Float.class.getClassLoader() );
    }
  }

}
