package app.transit.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Base class for an {@link ArrayAdapter} whose rows inflate one layout and are bound through the
 * {@link ItemHolder} that subclasses create for each new row.
 */
public abstract class CursorAdapter<T> extends ArrayAdapter<T> {

    private final int layoutResId;

    public CursorAdapter(Context context, int layoutResId, List<T> items) {
        super(context, layoutResId, items);
        this.layoutResId = layoutResId;
    }

    protected abstract ItemHolder<T> createViewHolder(View view);

    /**
     * A recycled row keeps its holder in its tag, so only new rows are inflated and given one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ItemHolder<T> holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            holder = createViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemHolder<T>) view.getTag();
        }
        holder.bind(getItem(position));
        return view;
    }

    /**
     * Drop-down rows are the same rows as getView's.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Holds the views of one row and fills them from an item.
     */
    public abstract static class ItemHolder<T> {
        public abstract void bind(T item);
    }
}
