package app.model

import android.os.Parcel
import android.os.Parcelable

abstract class AbstractParcelable : Parcelable {
  private var contentsHash = -1 // -1 for uninitialized

  protected constructor(parcel: Parcel)

  constructor()

  // Lazily caches the class hash; the contents descriptor keeps none of its file-descriptor bit,
  // as these objects carry no file descriptors.
  override fun describeContents(): Int {
    // -1 marks unset, so a class hash of exactly -1 is recomputed on every call.
    if (-1 == contentsHash) {
      contentsHash = javaClass.hashCode()
    }
    return contentsHash and Parcelable.CONTENTS_FILE_DESCRIPTOR.inv()
  }
}
