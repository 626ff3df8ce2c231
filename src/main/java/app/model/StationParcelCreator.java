package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for Station; Station.CREATOR is built from this class.
 */
final class StationParcelCreator implements Parcelable.Creator<Station> {

  @Override
  public Station createFromParcel(Parcel source) {
    return new Station( source );
  }

  @Override
  public Station[] newArray(int size) {
    return new Station[size];
  }

}
