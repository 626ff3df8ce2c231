/*
 * Exposes the favorite table through a content provider. A UriMatcher maps the table URI and its
 * numeric row URIs to codes, and each operation picks its SQL by that code. Writes notify
 * observers of the affected URI, and query cursors register for those notices. applyBatch runs all
 * its operations in one transaction and marks the thread as batching. While that mark is set,
 * deletes skip their own notices, and applyBatch sends one notice on the authority URI at the end.
 */
package biz.misano.trains.data.local

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import dagger.android.DaggerContentProvider

import java.util.ArrayList

import javax.inject.Inject

/** A content provider for the train favorites database table. */
class TrainsProvider : DaggerContentProvider() {
  @Inject lateinit var dbHelper: FavoritesDbHelper

  private lateinit var appContext: Context
  /**
   * A per-thread marker, so that only the thread running applyBatch holds back per-row delete
   * notices.
   */
  private val batchModeFlag = ThreadLocal<Boolean>()

  @Throws(OperationApplicationException::class)
  override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
    val db = dbHelper.writableDatabase
    // Set before super.applyBatch runs, because that call invokes delete and insert on this same
    // thread.
    batchModeFlag.set(true)
    db.beginTransaction()
    try {
      val results = super.applyBatch(operations)
      db.setTransactionSuccessful()
      context!!.contentResolver.notifyChange(AUTHORITY_URI, null)
      return results
    } finally {
      // Cleared in finally so a failed batch does not leave the thread marked. Without
      // setTransactionSuccessful, endTransaction rolls back every operation.
      batchModeFlag.remove()
      db.endTransaction()
    }
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
    val db = dbHelper.writableDatabase
    val delta: Int
    when(URI_MATCHER.match(uri)) {
      FAVORITES -> delta = db.delete("favorite", selection, selectionArgs)
      FAVORITES_ID -> delta = deleteFromTable(uri, "favorite", selection, selectionArgs)
      else -> throw IllegalArgumentException("Unsupported URI: " + uri)
    }
    // A delete that removes no rows notifies nobody. Inside a batch, the single notice sent by
    // applyBatch covers the change.
    if (delta > 0 && !isInBatchMode) {
      context!!.contentResolver.notifyChange(uri, null)
    }
    return delta
  }

  override fun getType(uri: Uri): String {
    Log.d(TAG, "getType: uri=" + uri)
    when (URI_MATCHER.match(uri)) {
      // Directory type for the whole table, item type for one row, e.g.
      // vnd.android.cursor.item/vnd.biz.misano.trains_favorite.
      FAVORITES -> return "vnd.android.cursor.dir/$CONTENT_ITEM_TYPE"
      FAVORITES_ID -> return "vnd.android.cursor.item/$CONTENT_ITEM_TYPE"
      else -> throw IllegalArgumentException("Unsupported URI : " + uri)
    }
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri {
    val db = dbHelper.writableDatabase
    when (URI_MATCHER.match(uri)) {
      // db.insert returns the new row id, or -1 on failure, and appendIdAndNotify turns -1 into an
      // exception.
      FAVORITES -> return appendIdAndNotify(db.insert("favorite", null, values), uri)
      else -> throw IllegalArgumentException("Unsupported URI for insertion: " + uri)
    }
  }

  override fun onCreate(): Boolean {
    appContext = context
    return super.onCreate()
  }

  override fun query(
      uri: Uri,
      projection: Array<String>?,
      selection: String?,
      selectionArgs: Array<String>?,
      sortOrder: String?
  ): Cursor? {
    Log.d(TAG, "query: uri=" + uri)
    val db = dbHelper.readableDatabase
    val builder = SQLiteQueryBuilder()
    var finalSortOrder = sortOrder
    when (URI_MATCHER.match(uri)) {
      FAVORITES -> {
        builder.tables = "favorite"
        if (TextUtils.isEmpty(sortOrder)) finalSortOrder = "_id DESC"
      }
      FAVORITES_ID -> {
        builder.tables = "favorite"
        // A row URI limits the query to its id, and the builder combines the caller's selection
        // with this where clause.
        builder.appendWhere("_id = " + uri.lastPathSegment)
      }
    }
    val c = builder.query(db, projection, selection, selectionArgs, null, null, finalSortOrder)
    // Lets observers re-query when a later notifyChange reaches this URI.
    c.setNotificationUri(context!!.contentResolver, uri)
    return c
  }

  private fun appendIdAndNotify(id: Long, uri: Uri): Uri {
    // An id of 7 inserted through .../favorite yields .../favorite/7, which is both notified and
    // returned.
    if (id > -1) {
      val itemUri = ContentUris.withAppendedId(uri, id)
      context!!.contentResolver.notifyChange(itemUri, null)
      return itemUri
    } else {
      throw SQLException("Problem while inserting into uri: " + uri)
    }
  }

  private fun deleteFromTable(uri: Uri, table: String, selection: String?, selectionArgs: Array<String>?): Int {
    val db = dbHelper.writableDatabase
    // The # pattern only matches a numeric last segment. An extra selection is ANDed on, so
    // favorite/3 with from_exp=1 deletes where _id = 3 AND from_exp=1.
    var where = "_id = " + uri.lastPathSegment
    if (!TextUtils.isEmpty(selection)) {
      where += " AND $selection"
    }
    return db.delete(table, where, selectionArgs)
  }

  /**
   * True only while this thread is inside applyBatch. A null flag means no batch is running.
   */
  private val isInBatchMode: Boolean
     get() = batchModeFlag.get() != null && batchModeFlag.get()

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
    return -1
  }

  companion object {
    const val TAG = "TrainsProvider"

    const val AUTHORITY = "biz.misano.trains.provider"
    private val AUTHORITY_URI: Uri = Uri.parse("content://$AUTHORITY")

    const val FAVORITES = 0
    private const val FAVORITES_ID = 1

    /**
     * With NO_MATCH, unknown URIs match as -1, which delete, getType and insert reject with
     * IllegalArgumentException.
     */
    private val URI_MATCHER = UriMatcher(
        UriMatcher.NO_MATCH).apply {
          addURI(AUTHORITY, "favorite", FAVORITES)
          addURI(AUTHORITY, "favorite/#", FAVORITES_ID)
        }

    const val CONTENT_ITEM_TYPE: String = "vnd.biz.misano.trains_favorite"

    val contentUri: Uri
      get() = AUTHORITY_URI
  }

}
