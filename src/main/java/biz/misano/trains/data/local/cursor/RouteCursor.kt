/*
 * Wraps a database cursor and turns its current row into a Favorite, reading the id, from and to
 * names, and the from_exp and to_exp values by column name.
 */
package biz.misano.trains.data.local.cursor

import android.database.Cursor
import android.database.CursorWrapper
import app.data.cursor.CursorReader
import app.model.Favorite

class RouteCursor(private val cursor: Cursor) : CursorWrapper(cursor) {
  /**
   * A new Favorite is built on each access from whatever row the cursor is on.
   */
  val route: Favorite get() {
    val id = CursorReader.getIntColumn("_id", cursor)
    val fromName = CursorReader.getStringColumn("from_name", cursor)
    val fromExp = CursorReader.getIntColumn("from_exp", cursor)
    val toName = CursorReader.getStringColumn("to_name", cursor)
    val toExp = CursorReader.getIntColumn("to_exp", cursor)
    return Favorite(fromName, fromExp, toName, toExp, id)
  }
}
