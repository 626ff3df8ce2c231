/*
 * Turns gestures detected on a RecyclerView into item callbacks. Each long press or single tap is
 * matched by its coordinates to the child view under it. That view and its layout position go to
 * the item listener. Touches over no child, or with no listener set, are dropped.
 */
package biz.misano.base.ui.widget

import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The [GestureDetector.OnGestureListener] to pass [MotionEvent]s to.
 */
internal class RecyclerTapListener(
    private val recyclerView: RecyclerView,
    private val itemListener: EmptyRecyclerView.RecyclerItemClickListener?)
    : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(motionEvent: MotionEvent) {
        val v = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
        if (itemListener != null && v != null) {
            itemListener.onItemLongClick(v, recyclerView.getChildLayoutPosition(v))
        }
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        val v = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
        if (itemListener != null && v != null) {
            itemListener.onItemClick(v, recyclerView.getChildLayoutPosition(v))
            return true
        }
        return true
    }

}
