/*
 * Binds each Stop of a route to a row of item_route, showing the station name, arrival, stop
 * length, departure and the time in way. bindView receives the item for a position;
 * onCreateViewHolder only inflates the row layout.
 */
package app.scoreboard.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.Stop
import biz.misano.trains.R
import java.text.MessageFormat
import ui.list.cursor.BaseRecyclerAdapter
import kotterknife.bindView

class RouteAdapter(context: Context, data: List<Stop>?) : BaseRecyclerAdapter<Stop, RouteAdapter.RouteViewHolder>(context, data) {

    override fun bindView(holder: RouteViewHolder,
                          position: Int,
                          item: Stop) {

        holder.station.text = item.formattedStation
        holder.arr.text = item.arrival
        holder.stay.text = item.waiting
        holder.dep.text = item.departure

        // Splits timeInWay with integer division by 60, so 135 gives 2 and 135 - 120 = 15; both
        // numbers fill the route_distance_placeholder pattern.
        val time = item.timeInWay
        val hours = time / 60
        holder.distance.text = MessageFormat.format(context.getString(R.string.route_distance_placeholder),
                hours,
                time - hours * 60)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RouteViewHolder {

        return RouteViewHolder(newView(parent, R.layout.item_route))
    }

    class RouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val station: TextView by bindView(R.id.tv_station)
        val arr: TextView by bindView(R.id.tv_arr)
        val stay: TextView by bindView(R.id.tv_stay)
        val dep: TextView by bindView(R.id.tv_dep)
        val distance: TextView by bindView(R.id.tv_distance)
    }
}
