/*
 * Maps one item of a multi-price block: a nested prices list, a places count, an optional name
 * attribute and an optional class of service. writeToParcel and the Parcel constructor move these
 * four values in the same fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "item")
public class PricesMultiItem extends AbstractParcelable {

  /**
   * The prices and places elements are required, so an item that lacks either one fails to parse.
   */
  @Element(name = "prices")
  private PricesList pricesList;
  @Element(name = "places")
  private int places;
  @Attribute(name = "name", required = false)
  private String name;
  @Element(name = "classservice", required = false)
  private String classService;
  
  public String getClassService() {
    return classService;
  }
  
  public int getPlaces() {
    return places;
  }
  
  public PricesList getPricesList() {
    return pricesList;
  }
  
  @Override
  public String toString() {
    return "PricesMultiItem{" +
        "name='" + name + '\'' +
        ", places=" + places +
        ", pricesList=" + pricesList +
        ", classService='" + classService + '\'' +
        '}';
  }

  public static final Parcelable.Creator<PricesMultiItem> CREATOR = new PricesMultiItemCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable( this.pricesList, flags );
    dest.writeString( this.name );
    dest.writeInt( this.places );
    dest.writeString( this.classService );
  }

  public PricesMultiItem() {
  }

  PricesMultiItem(Parcel in) {
    super( in );

    // The PricesList class loader lets readParcelable find the creator named in the parcel, and a
    // null written list reads back as null.
    this.pricesList = in.readParcelable( PricesList.class.getClassLoader() );
    this.name = in.readString();
    this.places = in.readInt();
    this.classService = in.readString();
  }

}
