/*
 * Reads one named string or int column from the cursor's current row.
 */
package app.data.cursor

import android.database.Cursor

class CursorReader {

  companion object {

    fun getStringColumn(columnName: String, cursor: Cursor): String {
      // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent from the
      // cursor.
      return cursor.getString(cursor.getColumnIndexOrThrow(columnName))
    }

    fun getIntColumn(columnName: String, cursor: Cursor): Int {
      return cursor.getInt(cursor.getColumnIndexOrThrow(columnName))
    }
  }
}
