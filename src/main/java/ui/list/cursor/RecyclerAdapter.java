package ui.list.cursor;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;

/**
 * Base class for a {@link RecyclerView.Adapter} backed by a {@code Cursor}.
 * <p/>
 * Subclasses bind the rows of the cursor to their view holders.
 * <p/>
 * This adapter also implements filtering through the Filter interface.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements
        Filterable,
        CursorFilter.CursorFilterClient {
  
  private boolean dataValid;
  private int rowIdColumn;
  private Context context;
  private Cursor cursor;
  private LayoutInflater layoutInflater;
  private ChangeObserver changeObserver;
  private DataSetObserver dataSetObserver;
  private FilterQueryProvider filterQueryProvider;
  private CursorFilter filter;
  
  /**
   * Create a RecyclerAdapter backed by the specified {@code Cursor}
   *
   * @param context - the context used to inflate the item views
   * @param cursor - the Cursor containing the rows to bind, may be null
   */
  public RecyclerAdapter(final Context context, Cursor cursor) {
    this.context = context;
    setCursor( cursor );
  }
  
  /**
   * Called only from the constructor, so both observers exist before any swap. A non-null cursor
   * must have an "_id" column, or getColumnIndexOrThrow throws IllegalArgumentException.
   */
  private void setCursor(Cursor c) {
    boolean cursorPresent = c != null;
    cursor = c;
    dataValid = cursorPresent;

    // -1 means no cursor; getItemId checks dataValid before reading this index.
    rowIdColumn = cursorPresent ? c.getColumnIndexOrThrow( "_id" ) : -1;
    changeObserver = new ChangeObserver();
    dataSetObserver = new MyDataSetObserver();

    if (cursorPresent) {
      if (changeObserver != null) c.registerContentObserver( changeObserver );
      if (dataSetObserver != null) c.registerDataSetObserver( dataSetObserver );
    }
  }
  
  /**
   * Swap in a new Cursor, returning the old Cursor. The returned old Cursor is <em>not</em>
   * closed.
   *
   * @param newCursor the new cursor to be used
   * @return Returns the previously set Cursor, or null if there was not one.
   *         If the given new Cursor is the same instance is the previously set
   *         Cursor, null is also returned.
   */
  public Cursor swapCursor(Cursor newCursor) {
    // Returning null for the same instance keeps changeCursor from closing the cursor still in
    // use.
    if (newCursor == cursor) {
      return null;
    }
    Cursor oldCursor = cursor;
    // Observers leave the old cursor first, so a stale cursor can no longer notify this adapter.
    if (oldCursor != null) {
      if (changeObserver != null) oldCursor.unregisterContentObserver( changeObserver );
      if (dataSetObserver != null) oldCursor.unregisterDataSetObserver( dataSetObserver );
    }
    int oldCount = getItemCount();
    cursor = newCursor;
    if (newCursor != null) {
      if (changeObserver != null) newCursor.registerContentObserver( changeObserver );
      if (dataSetObserver != null) newCursor.registerDataSetObserver( dataSetObserver );
      rowIdColumn = newCursor.getColumnIndexOrThrow( "_id" );
      dataValid = true;
      // notify the observers about the new cursor
      notifyDataSetChanged();
    } else {
      rowIdColumn = -1;
      dataValid = false;
      // notify the observers about the lack of a data set
      notifyItemRangeRemoved( 0, oldCount );
    }
    return oldCursor;
  }
  
  /**
   * <p>Converts the cursor into a CharSequence. Subclasses should override this
   * method to convert their results. The default implementation returns an
   * empty String for null values or the default String representation of
   * the value.</p>
   *
   * @param cursor the cursor to convert to a CharSequence
   * @return a CharSequence representing the value
   */
  @Override
  public CharSequence convertToString(Cursor cursor) {
    // This returns the cursor object's own toString, not a column value; subclasses override it to
    // show row data.
    return cursor == null ? "" : cursor.toString();
  }
  
  public void setFilterQueryProvider(FilterQueryProvider filterQueryProvider) {
    this.filterQueryProvider = filterQueryProvider;
  }

  @Override
  public Filter getFilter() {
    // Created once on first use and reused on later calls.
    if (filter == null) {
      filter = new CursorFilter( this );
    }
    
    return filter;
  }
  
  @Override
  public int getItemCount() {
    // Zero rows while there is no cursor or after the cursor has been invalidated.
    if (dataValid && cursor != null) {
      return cursor.getCount();
    }
    
    return 0;
  }

  @Override
  public long getItemId(int position) {
    // Returns -1 when the data is invalid or the position can't be reached.
    if (dataValid && cursor != null && cursor.moveToPosition( position )) {
      return cursor.getLong( rowIdColumn );
    } else {
      return -1;
    }
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    // Binding only happens for a position from 0 to count - 1 of a valid cursor; anything else
    // throws rather than showing stale rows.
    if (!dataValid) {
      throw new IllegalStateException( "this should only be called when the cursor is valid" );
    }

    if (!cursor.moveToPosition( position )) {
      throw new IllegalStateException( "couldn't move cursor to position " + position );
    }

    bindView( holder, cursor, position );
  }
  
  /**
   * Returns the shared cursor moved to the row, not a copy. The next move changes what it points
   * at.
   */
  public Object getItem(int position) {
    if (dataValid && cursor != null) {
      cursor.moveToPosition( position );
      return cursor;
    } else {
      return null;
    }
  }
  
  @Override
  public Cursor getCursor() {
    return cursor;
  }
  
  /**
   * Unlike swapCursor, this closes the cursor it replaces.
   */
  @Override
  public void changeCursor(Cursor cursor) {
    Cursor oldCursor = swapCursor( cursor );
    if (oldCursor != null) oldCursor.close();
  }
  
  /**
   * Without a provider, the current cursor is returned unchanged, so filtering shows the same
   * rows.
   */
  @Override
  public Cursor runFilterQuery(CharSequence constraint) {
    if (filterQueryProvider != null) {
      return filterQueryProvider.runQuery( constraint );
    }
    
    return cursor;
  }
  
  protected abstract void bindView(VH holder, Cursor cursor, int position);
  
  /**
   * Default does nothing; subclasses override it to react to content changes.
   */
  protected void onContentChanged() {
  }
  
  /**
   * new Handler() binds to the creating thread's Looper, so the adapter must be built on a Looper
   * thread. onChange runs there, and self notifications are delivered too.
   */
  private class ChangeObserver extends ContentObserver {
    ChangeObserver() {
      super( new Handler() );
    }
    
    @Override
    public boolean deliverSelfNotifications() {
      return true;
    }
    
    @Override
    public void onChange(boolean selfChange) {
      onContentChanged();
    }
  }
  
  /**
   * onChanged marks the data valid and redraws. onInvalidated marks it invalid, so getItemCount
   * reports 0.
   */
  private class MyDataSetObserver extends DataSetObserver {
    
    @Override
    public void onChanged() {
      dataValid = true;
      notifyDataSetChanged();
    }
    
    @Override
    public void onInvalidated() {
      int count = getItemCount();
      dataValid = false;
      notifyItemRangeRemoved( 0, count );
    }
  }

  protected View newView(ViewGroup parent, int layoutResourceId) {
    return this.getLayoutInflater( this.context ).inflate( layoutResourceId, parent, false );
  }

  /**
   * The inflater is cached on the first call; later context arguments are ignored.
   */
  protected LayoutInflater getLayoutInflater(Context context) {
    if (this.layoutInflater == null) {
      this.layoutInflater = LayoutInflater.from( context );
    }

    return this.layoutInflater;
  }

}
