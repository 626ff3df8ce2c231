/*
 * Holds one saved from/to route as a value object, together with the content URI and column
 * projection used to query stored favorites.
 */
package app.model

import android.net.Uri
import android.provider.BaseColumns
import biz.misano.trains.data.local.TrainsProvider

class Favorite(
    val fromName: String,
    val fromExp: Int,
    val toName: String,
    val toExp: Int,
    val id: Int) {

  override fun toString(): String {
    // Quotes fromName and toName in the text.
    return "Favorite(id=$id, fromName='$fromName', fromExp=$fromExp, toName='$toName', toExp=$toExp)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other is Favorite) {
      // All five fields must match, including id, so two identical routes with different ids are
      // not equal.
      return (fromName == other.fromName
          && fromExp == other.fromExp
          && toName == other.toName
          && toExp == other.toExp
          && id == other.id)
    }
    return false
  }

  override fun hashCode(): Int {
    // Mixes the same five fields used by equals, so equal favorites always have equal hashes.
    var result = fromName.hashCode()
    result = 31 * result + fromExp
    result = 31 * result + toName.hashCode()
    result = 31 * result + toExp
    result = 31 * result + id
    return result
  }

  companion object {
    /**
     * Appends "favorite" to the provider's content URI.
     */
    val contentUri: Uri = Uri.withAppendedPath(TrainsProvider.contentUri, "favorite")
    /**
     * Column order is _ID, from_name, from_exp, to_name, to_exp.
     */
    val projection: Array<String> = arrayOf(BaseColumns._ID, "from_name", "from_exp", "to_name", "to_exp")
  }
}
