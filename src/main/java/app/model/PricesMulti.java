/*
 * Maps a price_multi element to a list of PricesMultiItem entries and carries that list through a
 * Parcel as a typed list. The Parcel constructor fills the list created at field initialization,
 * using PricesMultiItem.CREATOR for each entry.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "price_multi")
public class PricesMulti extends AbstractParcelable {
  
  /**
   * Unlike the places list, there is no required false here, so Simple treats this list as
   * required.
   */
  @ElementList(entry = "item", inline = true, name = "price_multi")
  private List<PricesMultiItem> items = new ArrayList<>();
  
  public List<PricesMultiItem> getItems() {
    return items;
  }
  
  @Override
  public String toString() {
    // Each item is followed by a newline, so two items give two lines, and an empty list gives an
    // empty string.
    if (items != null) {
      StringBuilder builder = new StringBuilder();
      for (PricesMultiItem item : items) {
        builder.append( item ).append( '\n' );
      }
      return builder.toString();
    }
    return super.toString();
  }

  public static final Parcelable.Creator<PricesMulti> CREATOR = new PricesMultiCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList( this.items );
  }

  public PricesMulti() {
  }

  PricesMulti(Parcel in) {
    super( in );

    in.readTypedList( items, PricesMultiItem.CREATOR );
  }

}
