/*
 * Feeds each touch event that a RecyclerView offers for interception into a GestureDetector backed
 * by RecyclerTapListener, so taps and long presses on items reach the item listener.
 */
package biz.misano.base.ui.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Processor for touch events from RecyclerView subclasses.
 */
class RecyclerTouchDispatcher(
    context: Context, recyclerView: RecyclerView, itemListener: EmptyRecyclerView.RecyclerItemClickListener?)
    : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetector(context, RecyclerTapListener(recyclerView, itemListener))

    override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(motionEvent)
        // Returning false never claims the stream, so scrolling and the children still get the
        // events.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onTouchEvent(rv: RecyclerView, motionEvent: MotionEvent) {
    }
}
