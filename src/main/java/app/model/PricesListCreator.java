package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PricesList that rebuilds each instance through its public Parcel constructor
 * and allocates arrays of the requested size.
 */
final class PricesListCreator implements Parcelable.Creator<PricesList> {

  @Override
  public PricesList createFromParcel(Parcel source) {
    return new PricesList( source );
  }

  @Override
  public PricesList[] newArray(int size) {
    return new PricesList[size];
  }

}
