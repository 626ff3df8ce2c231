/*
 * Shows the saved favorite routes from a content provider in a recycler list and lets the user
 * open or delete them. A CursorLoader supplies the full list, and onLoadFinished hands each new
 * cursor to the adapter. The adapter calls runQuery as a FilterQueryProvider to narrow rows by
 * station name. A long press opens a context menu whose remove action deletes that favorite by id,
 * and a tap opens SearchFragment for the route's two stations. The adapter is built in onCreate
 * because the later view and loader callbacks all use it.
 */
package app.search.ui

import android.content.ContentUris
import android.database.Cursor
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.CursorLoader
import android.support.v4.content.Loader
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FilterQueryProvider
import app.model.Favorite
import app.model.Station
import app.presenter.contract.PlainPresenter
import app.scoreboard.adapter.FavoritesAdapter
import app.ui.base.LoaderListFragment
import biz.misano.base.ui.widget.EmptyRecyclerView
import biz.misano.trains.R
import biz.misano.trains.data.local.cursor.RouteCursor

class FavoritesFragment : LoaderListFragment<Cursor, PlainPresenter, Any>(), FilterQueryProvider {

    private lateinit var favoritesAdapter: FavoritesAdapter

    override val loaderId: Int
        get() = 1122
    override val layoutRes: Int
        get() = R.layout.fragment_list

    // Matches favorites whose departure or arrival station name contains the query
    override fun runQuery(charSequence: CharSequence?): Cursor {
        val cursor: Cursor
        val contentResolver = context!!.contentResolver

        // TextUtils.isEmpty is true for both null and "", so a cleared filter falls through to the
        // unfiltered query that returns every favorite. For the query "Lviv", both arguments
        // become "%Lviv%", so a row matches when either station name contains that text.
        if (!TextUtils.isEmpty(charSequence)) {
            val whereClause = "from_name LIKE ? OR to_name LIKE ?"
            val whereArgs = arrayOf("%$charSequence%", "%$charSequence%")

            // The ? placeholders are bound to whereArgs in order, and the null sort order leaves
            // row order to the provider.
            cursor = contentResolver.query(
                    Favorite.contentUri, Favorite.projection,
                    whereClause, whereArgs, null)
        } else {
            cursor = contentResolver.query(
                    Favorite.contentUri, Favorite.projection,
                    null, null, null)
        }

        return cursor
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The loader queries the same URI and projection as the unfiltered branch of runQuery, so
        // the first load and a cleared filter list the same rows.
        return CursorLoader(
                context!!,
                Favorite.contentUri,
                Favorite.projection,
                null,
                null,
                null
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        super.onLoadFinished(loader, data)
        // The base class handles the load first, and then the adapter takes the fresh cursor so
        // the list follows what the loader delivers.
        favoritesAdapter.swapCursor(data)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // This adds the menu whose remove item is handled in onContextItemSelected.
        activity!!.menuInflater.inflate(R.menu.menu_context_favorite, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val result: Boolean
        // The cast holds only for menus raised from the EmptyRecyclerView registered in
        // onViewCreated, and position is the adapter row that was long-pressed.
        val info = item.menuInfo as EmptyRecyclerView.RecyclerViewContextMenuInfo
        val position = info.position

        when (item.itemId) {
            R.id.action_remove -> {
                // The row at position is read through RouteCursor to get the Favorite, and its id
                // selects one provider row. For example, id 7 gives contentUri/7.
                val route: Favorite = RouteCursor(favoritesAdapter.getItem(position) as Cursor).route

                val deleteCount = context!!.contentResolver.delete(
                        ContentUris.withAppendedId(
                                Favorite.contentUri, route.id.toLong()),
                        null, null)

                // The deleted message shows only when a row was removed.
                if (deleteCount > 0) {
                    Snackbar.make(view!!, R.string.msg_favorite_deleted, Snackbar.LENGTH_LONG).show()
                }
                result = true
            }
            else -> {
                // Any other menu item is left to the base class.
                result = super.onContextItemSelected(item)
            }
        }

        return result
    }
    override fun onItemLongClick(recyclerView: EmptyRecyclerView, view: View, position: Int) {
        super.onItemLongClick(recyclerView, view, position)
        // Opening the menu here leads on to onCreateContextMenu and then onContextItemSelected for
        // this row.
        recyclerView.showContextMenuForChild(view)
    }

    override fun onItemClick(recyclerView: EmptyRecyclerView, view: View, position: Int) {
        super.onItemClick(recyclerView, view, position)
        // The tapped row becomes two Station values built from each end's name and its fromExp or
        // toExp value.
        val route: Favorite = RouteCursor(favoritesAdapter.getItem(position) as Cursor).route
        val from = Station(route.fromName, route.fromExp)
        val to = Station(route.toName, route.toExp)
        // If fragmentManager is null nothing happens. The replace is committed without
        // addToBackStack.
        fragmentManager?.beginTransaction()?.replace(R.id.content_frame, SearchFragment.newInstance(from, to))?.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter starts with a null cursor until the first onLoadFinished. Setting the
        // provider makes the adapter's filtering go through runQuery.
        favoritesAdapter = FavoritesAdapter(context!!, null)
        favoritesAdapter.setFilterQueryProvider(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayoutManager(LinearLayoutManager(context))
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        setLayoutAnimation(controller)
        setListAdapter(favoritesAdapter)
        // Without this registration, showContextMenuForChild in onItemLongClick would produce no
        // menu.
        registerForContextMenu(getRecyclerView())
    }

    companion object {

        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }
}
