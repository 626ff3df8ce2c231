/*
 * Represents a station identified by an integer key, built from a bracketed, pipe-separated string
 * or from explicit values, and carried through a Parcel. Equality and hashing both use only the
 * key, and toString returns the trimmed code, cached on first use. parse wraps the string
 * constructor, returning null for short input or when parsing throws.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class Station extends AbstractParcelable {
  
  private int stationId;
  private String code;
  private String name;
  private String region;
  private Integer key;
  /**
   * Holds the trimmed code after the first toString call and is also written to the Parcel, so a
   * restored instance skips the trim.
   */
  private String cachedString = null;
  
  public static Station parse(String stringForm) {
    try {
      // At least three characters are required because the constructor drops the first and last
      // characters; for example, an empty or two-character string returns null without parsing.
      return (!TextUtils.isEmpty( stringForm ) && stringForm.length() >= 3) ? new Station( stringForm ) : null;
    } catch (Exception e) {
      // Fewer than four fields or a non-numeric key throws inside the constructor, and the input
      // bytes are logged to show hidden characters.
      Log.e( "Station", "valueOf stringForm=" + stringForm + " bytes=" + Arrays.toString( stringForm.getBytes() ), e );
    }
    return null;
  }
  
  public String getDisplayName() {
    // When region is empty, only the name is shown; a name of A and a region of B give "A. B".
    return "".equals( region ) ? name : name + ". " + region;
  }
  
  public String getCode() {
    return code;
  }
  
  @Override
  public boolean equals(Object obj) {
    // The key is compared with equals, not by reference, so two Integer keys of 300 match even
    // when they are different boxed objects.
    return obj instanceof Station && this.key.equals( ((Station) obj).key );
  }
  
  @Override
  public int hashCode() {
    return key;
  }
  
  @Override
  public String toString() {
    // The first call trims the code and stores it, and later calls return the stored value; code
    // must be non-null.
    return cachedString == null ? cachedString = code.trim() : cachedString;
  }
  
  Station(int stationId, String code, String name, String region, int key) {
    this.stationId = stationId;
    this.code = code;
    this.name = name;
    this.region = region;
    this.key = key;
  }

  Station(Parcel parcel) {
    super( parcel );

    this.code = parcel.readString();
    this.cachedString = parcel.readString();
    this.name = parcel.readString();
    this.region = parcel.readString();
    this.key = parcel.readInt();
  }

  public Station(String stringForm) {
    // "[ AB | Name | Reg | 12 ]" loses all whitespace to become "[AB|Name|Reg|12]", then the outer
    // characters are cut, giving code AB, name Name, region Reg and key 12; spaces inside names
    // are removed as well.
    stringForm = stringForm.replaceAll( "\\s+", "" ).trim();
    final String[] values =
        stringForm.substring( 1, stringForm.length() - 1 ).split( "\\|" );
    System.out.println( Arrays.toString( values ) );
    
    code = values[0];
    name = values[1];
    region = values[2];
    key = Integer.valueOf( values[3] );
  }
  
  /**
   * Builds a station with only a code and a key, leaving stationId at 0 and name and region null.
   */
  public Station(String code, int key) {
    this( 0, code, null, null, key );
  }

  public String getKey() {
    return this.key.toString();
  }
  
  public static final Parcelable.Creator<Station> CREATOR = new StationParcelCreator();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads code, cached string, name, region and key in this order, so
    // both sides must change together.
    dest.writeString( this.code );
    dest.writeString( this.cachedString );
    dest.writeString( this.name );
    dest.writeString( this.region );
    dest.writeInt( this.key );
  }

}
