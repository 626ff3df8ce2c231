package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PricesMulti that rebuilds each instance through its Parcel constructor and
 * allocates arrays of the requested size.
 */
final class PricesMultiCreator implements Parcelable.Creator<PricesMulti> {

  @Override
  public PricesMulti createFromParcel(Parcel source) {
    return new PricesMulti( source );
  }

  @Override
  public PricesMulti[] newArray(int size) {
    return new PricesMulti[size];
  }

}
