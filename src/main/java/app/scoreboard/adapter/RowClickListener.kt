/*
 * Handles a tap on one scoreboard row by changing which row the adapter keeps expanded, then
 * redrawing the list.
 */
package app.scoreboard.adapter

import common.view.animateLayoutChanges

import android.view.View

class RowClickListener(private val adapter: ScoreboardAdapter,
                       private val isSelected: Boolean,
                       private val position: Int,
                       private val holder: ScoreboardAdapter.ScoreboardViewHolder) : View.OnClickListener {

    // Collapses the row if it was expanded, otherwise expands this row
    override fun onClick(v: View?) {
        // -1 means no row is expanded, so tapping the open row closes it and tapping any other row
        // moves the expansion there.
        adapter.selectedPosition = if (isSelected) -1 else position
        holder.linearInfo.animateLayoutChanges()
        adapter.notifyDataSetChanged()
    }
}
