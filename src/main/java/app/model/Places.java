/*
 * Holds the list of place entries read from a places XML element, each item element becoming a
 * PlacesItem, and carries that list through an Android Parcel. writeToParcel writes the list as a
 * typed list, and the Parcel constructor reads it back in the same order into the empty list
 * created at field initialization.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "places", strict = false)
public class Places extends AbstractParcelable {
  
  /**
   * Inline means the item elements sit directly under the root with no wrapping element, and
   * required false lets a document with no items parse, leaving the empty list.
   */
  @ElementList(entry = "item", inline = true, name = "places",required = false)
  private List<PlacesItem> places = new ArrayList<>();
  
  public List<PlacesItem> getPlaces() {
    return places;
  }
  
  @Override
  public String toString() {
    if (places != null) {
      StringBuilder builder = new StringBuilder();
      for (PlacesItem item : places) {
        builder.append(item).append('\n');
      }
      return builder.toString();
    }
    return super.toString();
  }

  public static final Parcelable.Creator<Places> CREATOR = new PlacesCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList( this.places );
  }

  public Places() {
  }

  Places(Parcel in) {
    super( in );

    in.readTypedList( places, PlacesItem.CREATOR );
  }

}
