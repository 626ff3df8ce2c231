/*
 * Maps one item element of a places list, whose free seats, price, price type, nested multi-price
 * block and car type are all optional. The Parcel form carries only the nested PricesMulti,
 * written with writeParcelable so that the class name travels with it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

@Element(name = "item")
public class PlacesItem extends AbstractParcelable {
  @Element(required = false, name = "free_seats")
  private String freeSeats;
  @Element(required = false, name = "price")
  private float price;
  @Element(required = false, name = "price_type")
  private String priceType;
  @Element(required = false, name = "price_multi")
  private PricesMulti priceMulti;
  @Element(required = false, name = "car_type")
  private int carType;
  
  public PricesMulti getPriceMulti() {
    return priceMulti;
  }
  
  @Override
  public String toString() {
    return "PlacesItem{" +
        "freeSeats='" + freeSeats + '\'' +
        ", price=" + price +
        ", priceType='" + priceType + '\'' +
        ", pricesMultiList=" + priceMulti +
        '}';
  }

  public static final Parcelable.Creator<PlacesItem> CREATOR = new PlacesItemCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable( this.priceMulti, flags );
  }

  public PlacesItem() {
  }

  PlacesItem(Parcel in) {
    super( in );

    this.priceMulti = in.readParcelable( PricesMulti.class.getClassLoader() );
  }

}
