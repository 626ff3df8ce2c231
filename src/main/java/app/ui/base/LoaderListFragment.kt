/*
 * Keeps a list filled from a loader whose id the subclass supplies, with this fragment as the
 * loader's callbacks. onStart and onResume make sure the loader exists and is loading,
 * onLoadFinished reveals the list and stops the swipe spinner, and a swipe restarts the loader. On
 * view teardown the loader is destroyed before the superclass clears the adapter and views.
 */
package app.ui.base

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.LoaderManager
import android.support.v4.content.Loader
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import core.presenter.Presenter
import ui.list.cursor.RecyclerAdapter
import app.core.callback.ResultMarker

abstract class LoaderListFragment<T, P : Presenter<in V>, V> : SwipeRefreshListFragment<P, V>(),
        LoaderManager.LoaderCallbacks<T>, SwipeRefreshLayout.OnRefreshListener {
    protected abstract val loaderId: Int

    /**
     * A swipe restarts the loader, dropping its old data and loading anew; onLoadFinished then
     * ends the spinner.
     */
    override fun onRefresh() {
        loaderManager.restartLoader(loaderId, null, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setHasOptionsMenu(true)
        setOnRefreshListener(this)
        setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN)

        return view
    }

    override fun onDestroyView() {
        // Destroying the loader first lets onLoaderReset still find the adapter, which the
        // superclass teardown sets to null.
        loaderManager.destroyLoader(loaderId)
        super.onDestroyView()
        clearViews()
    }

    override fun onLoadFinished(loader: Loader<T>, dataList: T) {
        // A resumed fragment fades the list in, otherwise it appears at once; either way nothing
        // changes if the list is already shown.
        if (isResumed) {
            setListShown(true)
        } else {
            setListShownNoAnimation(true)
        }
        setRefreshing(false)
    }

    override fun onLoaderReset(loader: Loader<T>) {
        // For a simple List we only need to
        // swap the cursor to null
        val adapter = getListAdapter()
        // Only a cursor-backed adapter holds loader data to release; any other adapter is left as
        // it is.
        if (adapter != null && adapter is RecyclerAdapter<*>) {
            adapter.swapCursor(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The loader is created the first time. If one already exists, forceLoad() is called on it
        // instead.
        if (loaderManager.getLoader<Loader<T>>(loaderId) == null) {
            loaderManager.initLoader(loaderId, null, this)
        } else {
            val loader = loaderManager.getLoader<Loader<T>>(loaderId)
            loader?.forceLoad()
        }
    }

    override fun onStart() {
        super.onStart()
        // Because onStart runs before onResume and creates the loader here, onResume normally
        // takes its forceLoad branch, so each resume reloads.
        loaderManager.initLoader(loaderId, null, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set only once the view exists, since setEmptyText writes to the text view found in
        // onCreateView.
        setEmptyText(getString(R.string.msg_empty_list))
    }

}
