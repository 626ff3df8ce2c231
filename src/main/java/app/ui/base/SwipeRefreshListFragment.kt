package app.ui.base

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import core.presenter.Presenter
import app.core.callback.ResultMarker

/**
 * An extension of BaseFragment for displaying a
 * RecyclerView with SwipeRefreshLayout support
 */
abstract class SwipeRefreshListFragment<P : Presenter<in V>, V> : BaseListFragment<P, V>() {
    /**
     * Null until onCreateView. The setters below assert non-null, so they throw if called earlier.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout!!.isRefreshing = refreshing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)

        // The base layout is wrapped in a RefreshContainer, and the container becomes the
        // fragment's root view. onViewCreated therefore receives the container, not the inflated
        // layout.
        swipeRefreshLayout = RefreshContainer(context!!)
        swipeRefreshLayout!!.addView(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRefreshLayout!!.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        return swipeRefreshLayout
    }

    // Set the refresh listener
    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
        swipeRefreshLayout!!.setOnRefreshListener(listener)
    }

    /**
     * Support for SwipeRefreshLayout refresh
     *
     * @param color1 - First color of the refresh animation
     * @param color2 - Second color of the refresh animation
     * @param color3 - Third color of the refresh animation
     * @param color4 - Fourth color of the refresh animation
     */
    fun setColorSchemeColors(color1: Int, color2: Int, color3: Int, color4: Int) {
        swipeRefreshLayout!!.setColorSchemeColors(color1, color2, color3, color4)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Holds back the refreshing state until the first measure pass.
     */
    private inner class RefreshContainer : SwipeRefreshLayout {
        private var measured: Boolean = false
        private var pendingRefreshing: Boolean = false

        constructor(context: Context) : super(context) {}

        public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
            super.onMeasure(widthSpec, heightSpec)

            if (!measured) {
                // measured is set first, so the assignment below goes through the override
                // straight to super.setRefreshing.
                measured = true
                // Applies only the last value requested before measuring. For example,
                // setRefreshing(true) followed by setRefreshing(false) before layout ends with no
                // indicator.
                isRefreshing = pendingRefreshing
            }
        }

        override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
            // Nested scrolling is refused whenever canChildScrollUp() returns true. Otherwise the default
            // handling decides.
            return !canChildScrollUp() && super.onStartNestedScroll(child, target, nestedScrollAxes)
        }

        override fun setRefreshing(refreshing: Boolean) {
            // Before the first measure, the value is only stored; onMeasure applies it.
            if (measured) {
                super.setRefreshing(refreshing)
            } else {
                pendingRefreshing = refreshing
            }
        }
    }
}
