package biz.misano.trains.data.local.cursor

import android.database.Cursor
import android.database.CursorWrapper
import app.data.cursor.CursorReader
import app.model.Favorite

class RouteCursor(private val cursor: Cursor) : CursorWrapper(cursor) {
  /**
   * Reads the row the cursor is currently on, so the caller must have moved it to a valid row
   * first.
   */
  fun getRoute(): Favorite {
    val id = CursorReader.readInt("_id", cursor)
    val fromName = CursorReader.readString("from_name", cursor)
    val fromExp = CursorReader.readInt("from_exp", cursor)
    val toName = CursorReader.readString("to_name", cursor)
    val toExp = CursorReader.readInt("to_exp", cursor)
    return Favorite(fromName, fromExp, toName, toExp, id)
  }
}
