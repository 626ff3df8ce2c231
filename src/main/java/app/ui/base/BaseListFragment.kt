package app.ui.base

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ProgressBar
import android.widget.TextView
import app.R
import core.presenter.Presenter
import app.core.callback.ResultMarker
import biz.misano.base.ui.widget.EmptyRecyclerView
import biz.misano.base.ui.widget.RecyclerTouchDispatcher

/**
 * A base fragment for displaying a RecyclerView
 */
abstract class BaseListFragment<P : Presenter<in V>, V> : PresenterFragment<P, V>(),
        EmptyRecyclerView.RecyclerItemClickListener {
    /**
     * Null means no adapter has been set since the view was created. setListAdapter uses this to
     * decide whether to reveal the list.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    private lateinit var progressContainer: View
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    private lateinit var listContainer: View
    private lateinit var recyclerView: EmptyRecyclerView
    private lateinit var listEmptyText: TextView

    /**
     * Records which container was last made visible. It starts false, meaning the progress
     * container is assumed to be showing.
     */
    private var listShown: Boolean = false

    abstract val layoutRes: Int

    fun getListAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout from layoutRes must contain every id looked up below. All later methods use
        // these views, so they may only run after onCreateView.
        val root = inflater.inflate(layoutRes, container, false)

        progressContainer = root.findViewById(R.id.progress_container)
        progressBar = root.findViewById(R.id.progress)
        progressText = root.findViewById(R.id.tv_progress)
        listContainer = root.findViewById(R.id.list_container)
        recyclerView = root.findViewById(R.id.rv_list)
        listEmptyText = root.findViewById(R.id.tv_empty)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter and the shown state resets the first-adapter check, so the next
        // view, which starts with its progress showing, has its list revealed by its first
        // setListAdapter.
        setListAdapter(null)
        listShown = false
        clearViews()
    }

    /**
     * Register the touch dispatcher that reports item clicks
     * and long clicks of the RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! relies on the fragment being attached, which holds while the view is being
        // created.
        recyclerView.addOnItemTouchListener(RecyclerTouchDispatcher(activity!!, recyclerView, this))
    }

    /**
     * Set the text shown when the RecyclerView is empty
     *
     * @param text The text to show
     */
    fun setEmptyText(text: CharSequence) {
        listEmptyText.text = text
        // The empty view is only registered here. Until setEmptyText is called, an empty list
        // shows no placeholder.
        recyclerView.setEmptyView(listEmptyText)
    }

    /**
     * Control whether the list is being displayed.  You can make it not
     * displayed if you are waiting for the initial data to show in it.  During
     * this time an indeterminant progress indicator will be shown instead.
     *
     * @param shown           If true, the list view is shown; if false, the progress
     * indicator.
     * @param animate If true, an animation will be used to transition to the
     * new state.
     */
    private fun setListShown(shown: Boolean, animate: Boolean) {
        // Calling with the current state does nothing, so repeated calls do not restart the fade
        // animations.
        if (listShown == shown) {
            return
        }

        listShown = shown
        if (shown) {
            // The animation only fades the switch. The visibility set afterwards is the final
            // state in both cases.
            if (animate) {
                progressContainer.startAnimation(
                        AnimationUtils.loadAnimation(activity, android.R.anim.fade_out))
                listContainer.startAnimation(
                        AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
            } else {
                // Stops any fade still running from an earlier animated switch, so it does not
                // play over the instant change.
                progressContainer.clearAnimation()
                listContainer.clearAnimation()
            }
            progressContainer.visibility = View.GONE
            listContainer.visibility = View.VISIBLE
        } else {
            if (animate) {
                progressContainer.startAnimation(
                        AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
                listContainer.startAnimation(
                        AnimationUtils.loadAnimation(activity, android.R.anim.fade_out))
            } else {
                progressContainer.clearAnimation()
                listContainer.clearAnimation()
            }
            progressContainer.visibility = View.VISIBLE
            listContainer.visibility = View.GONE
        }
    }

    /**
     * Set the adapter to be associated with
     * this RecyclerView
     *
     * @param adapter The adapter to be associated with
     * this RecyclerView
     */
    fun setListAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Read before the field is overwritten; it tells a first adapter apart from a replacement.
        val hadAdapter = this.adapter != null
        this.adapter = adapter

        recyclerView.setAdapter(adapter)
        // The list is revealed automatically only for the first adapter while the progress is
        // showing. Replacing an adapter keeps the current state.
        if (!listShown && !hadAdapter) {
            // Animated only once the view is attached to a window (windowToken is not null).
            // Before that the switch is instant. view!! requires onCreateView to have returned.
            setListShown(true, view!!.windowToken != null)
        }
    }

    /**
     * @param manager The layout manager of the RecyclerView
     */
    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = manager
    }

    /**
     * Control whether the list is being displayed.  You can make it not
     * displayed if you are waiting for the initial data to show in it.  During
     * this time an indeterminant progress indicator will be shown instead.
     *
     * @param shown If true, the list view is shown; if false, the progress
     * indicator.
     */
    fun setListShown(shown: Boolean) {
        setListShown(shown, true)
    }

    /**
     * Control whether the list is being displayed.  You can make it not
     * displayed if you are waiting for the initial data to show in it.  During
     * this time an indeterminant progress indicator will be shown instead.
     * Does not animate the transition.
     *
     * @param shown If true, the list view is shown; if false, the progress
     * indicator.
     */
    fun setListShownNoAnimation(shown: Boolean) {
        setListShown(shown, false)
    }

    /**
     * Set the layout animation of the RecyclerView
     */
    fun setLayoutAnimation(animation: LayoutAnimationController) {
        recyclerView.layoutAnimation = animation
    }

    /**
     * Hooks for subclasses; by default clicks and long clicks are ignored.
     */
    open fun onItemClick(recyclerView: EmptyRecyclerView, view: View, position: Int) {}

    open fun onItemLongClick(recyclerView: EmptyRecyclerView, view: View, position: Int) {}

    /**
     * Forward item clicks together with the RecyclerView
     */
    override fun onItemClick(view: View, position: Int) {
        // Passes the touch dispatcher's callbacks on to the hooks that also receive the list.
        onItemClick(recyclerView, view, position)
    }

    override fun onItemLongClick(view: View, position: Int) {
        onItemLongClick(recyclerView, view, position)
    }
}
