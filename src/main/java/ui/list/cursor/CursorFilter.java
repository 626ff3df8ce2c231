package ui.list.cursor;

import android.database.Cursor;
import android.widget.Filter;

/**
 * A {@link Filter} that runs its client's filter query and hands the resulting {@code Cursor}
 * back to the client.
 */
public class CursorFilter extends Filter {

  private CursorFilterClient client;

  /**
   * What a cursor-backed adapter offers the filter.
   */
  public interface CursorFilterClient {
    CharSequence convertToString(Cursor cursor);

    Cursor runFilterQuery(CharSequence constraint);

    Cursor getCursor();

    void changeCursor(Cursor cursor);
  }

  public CursorFilter(CursorFilterClient client) {
    this.client = client;
  }

  @Override
  public CharSequence convertResultToString(Object resultValue) {
    return client.convertToString( (Cursor) resultValue );
  }

  /**
   * Runs on the filter's worker thread; a null cursor counts as no rows.
   */
  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    Cursor cursor = client.runFilterQuery( constraint );

    FilterResults results = new FilterResults();
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }

  /**
   * Runs on the main thread; the client's cursor is changed only when the query returned another
   * one, so the cursor in use is never closed.
   */
  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    Cursor oldCursor = client.getCursor();

    if (results.values != null && results.values != oldCursor) {
      client.changeCursor( (Cursor) results.values );
    }
  }
}
