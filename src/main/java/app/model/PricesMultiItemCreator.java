package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PricesMultiItem that rebuilds each instance through its Parcel constructor
 * and allocates arrays of the requested size.
 */
final class PricesMultiItemCreator implements Parcelable.Creator<PricesMultiItem> {

  @Override
  public PricesMultiItem createFromParcel(Parcel source) {
    return new PricesMultiItem( source );
  }

  @Override
  public PricesMultiItem[] newArray(int size) {
    return new PricesMultiItem[size];
  }

}
