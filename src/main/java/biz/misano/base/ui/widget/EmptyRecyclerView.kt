package biz.misano.base.ui.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View

/**
 * A RecyclerView that shows an empty view while its adapter has no rows, and reports the pressed
 * row's adapter position as its context menu info.
 */
class EmptyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RecyclerView(context, attrs) {

    private var emptyView: View? = null

    private var contextMenuInfo: RecyclerViewContextMenuInfo? = null

    /**
     * Re-checks the empty state on every change the adapter reports.
     */
    private val emptyObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }
    }

    /**
     * No adapter counts as empty. Without an empty view nothing is toggled.
     */
    private fun checkIfEmpty() {
        val view = emptyView ?: return
        val current = adapter
        val empty = current == null || current.itemCount == 0
        view.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // The observer moves from the old adapter to the new one.
        this.adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        checkIfEmpty()
    }

    /**
     * Records the adapter position of the child whose menu opens, so getContextMenuInfo reports
     * the pressed row.
     */
    override fun showContextMenuForChild(originalView: View): Boolean {
        contextMenuInfo = RecyclerViewContextMenuInfo(getChildAdapterPosition(originalView))
        return super.showContextMenuForChild(originalView)
    }

    override fun getContextMenuInfo(): ContextMenu.ContextMenuInfo? {
        return contextMenuInfo
    }

    /**
     * Receives the clicks and long clicks of the list's rows.
     */
    interface RecyclerItemClickListener {
        fun onItemClick(view: View, position: Int)

        fun onItemLongClick(view: View, position: Int)
    }

    /**
     * The context menu info of a row: its adapter position.
     */
    class RecyclerViewContextMenuInfo(val position: Int) : ContextMenu.ContextMenuInfo
}
