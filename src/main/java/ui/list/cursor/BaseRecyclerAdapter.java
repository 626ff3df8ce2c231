package ui.list.cursor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base class for a {@link RecyclerView.Adapter} backed by a {@code List}.
 * <p/>
 * Subclasses bind the items of the list to their view holders.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  private Context context;
  private List<T> items;

  /**
   * Create a BaseRecyclerAdapter backed by the specified {@code List}
   *
   * @param context - the context used to inflate the item views
   * @param items - the items to bind, may be null
   */
  public BaseRecyclerAdapter(Context context, List<T> items) {
    this.context = context;
    this.items = items;
  }

  public Context getContext() {
    return context;
  }

  public List<T> getItems() {
    return items;
  }

  /**
   * Keeps the given list itself, not a copy, and redraws every row.
   */
  public void setItems(List<T> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public T getItem(int position) {
    return items.get( position );
  }

  /**
   * Empties the current list in place; with no list there is nothing to remove.
   */
  public void clear() {
    if (items != null) {
      items.clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    // Zero rows while there is no list.
    return items == null ? 0 : items.size();
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    bindView( holder, position, getItem( position ) );
  }

  protected abstract void bindView(VH holder, int position, T item);

  protected View newView(ViewGroup parent, int layoutResourceId) {
    return LayoutInflater.from( context ).inflate( layoutResourceId, parent, false );
  }

}
