package biz.misano.trains.data.local

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** An [SQLiteOpenHelper] for the trains application's favorites schema. */
class FavoritesDbHelper private constructor(
    context: Context, name: String, factory: SQLiteDatabase.CursorFactory?,
    version: Int, errorHandler: DatabaseErrorHandler? = null
) : SQLiteOpenHelper(context, name, factory, version, errorHandler) {

  /**
   * Fixes the database name and version so every caller opens the same file.
   */
  constructor(context: Context) : this(context, DATABASE_NAME, null, DATABASE_VERSION)

  override fun onCreate(db: SQLiteDatabase) {
    // The CREATE is committed only once setTransactionSuccessful has marked the transaction.
    db.beginTransaction()
    db.execSQL("CREATE TABLE favorite ("
        + "_id INTEGER PRIMARY KEY AUTOINCREMENT"
        + ", from_name TEXT NOT NULL"
        + ", from_exp INTEGER NOT NULL"
        + ", to_name TEXT NOT NULL"
        + ", to_exp INTEGER NOT NULL"
        + ");"
    )
    db.setTransactionSuccessful()
    db.endTransaction()
  }

  override fun onOpen(db: SQLiteDatabase) {
    super.onOpen(db)

    // Turn on foreign key constraints for writable databases
    if (!db.isReadOnly) {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
        db.setForeignKeyConstraintsEnabled(true)
      } else {
        db.execSQL("PRAGMA foreign_keys=ON")
      }
    }
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
  }

  companion object {
    /** The name of the database itself. */
    private const val DATABASE_NAME = "trains"

    /** The version of the database. */
    private const val DATABASE_VERSION = 1
  }
}
