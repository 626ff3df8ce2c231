/*
 * Shows saved routes from a database cursor in a RecyclerView. bindView is handed a cursor and
 * wraps it in RouteCursor to read the route at its current row, then writes the route's from and
 * to names into the holder. onCreateViewHolder only inflates item_favorite.
 */
package app.scoreboard.adapter

import android.content.Context
import android.database.Cursor
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import biz.misano.trains.R
import biz.misano.trains.data.local.cursor.RouteCursor
import ui.list.cursor.RecyclerAdapter
import kotterknife.bindView

class FavoritesAdapter(context: Context, cursor: Cursor?) : RecyclerAdapter<FavoritesAdapter.FavoriteViewHolder>(context, cursor) {

    override fun bindView(holder: FavoriteViewHolder, cursor: Cursor, position: Int) {

        val favorite = RouteCursor(cursor).route

        holder.from.text = favorite.fromName
        holder.to.text = favorite.toName
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): FavoriteViewHolder {

        val view = newView(parent, R.layout.item_favorite)
        return FavoriteViewHolder(view)
    }

    class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * kotterknife looks up both views lazily, on first access, from the item view.
         */
        val from: TextView by bindView(R.id.tv_favorite_from)
        val to: TextView by bindView(R.id.tv_favorite_to)
    }
}
