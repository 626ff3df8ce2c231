/*
 * Binds each RouteItem of a train schedule to a row of item_train: number, route title, formatted
 * departure and arrival times, running days and exception days, a type icon and three optional
 * feature icons. bindView receives the item for a position, and onCreateViewHolder only inflates
 * the row layout. Every view in the holder is written on each bind, so a recycled row carries
 * nothing over from an earlier item.
 */
package app.scoreboard.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.model.RouteItem
import app.util.DateFormatter
import biz.misano.trains.R
import ui.list.cursor.BaseRecyclerAdapter
import kotterknife.bindView

class ScheduleAdapter(context: Context, data: List<RouteItem>?) : BaseRecyclerAdapter<RouteItem, ScheduleAdapter.TrainViewHolder>(context, data) {

    override fun bindView(holder: TrainViewHolder,
                          position: Int,
                          item: RouteItem) {

        holder.trainNumber.text = item.trainNumber

        setTypeIcon(holder, item.trainType)

        holder.routeName.text = item.routeTitle

        // Departure shows both time and date, while arrival shows only the time; DateFormatter
        // gets the pattern and the raw time value.
        holder.departureTime.text = DateFormatter.format("HH:mm, d MMM", item.fromTime)
        holder.arrivalTime.text = DateFormatter.format("HH:mm", item.toTime)

        // Running days and exception days are shown exactly as the item gives them, with no
        // formatting.
        holder.scheduleInn.text = item.trainDays
        holder.scheduleExcept.text = item.trainDaysExcept

        // A false flag uses GONE, so the icon takes no space.
        holder.onlineRegistration.visibility = if (item.isEregPossible) View.VISIBLE else View.GONE
        holder.specialTrain.visibility = if (item.isClassTrain) View.VISIBLE else View.GONE
        holder.fastTrain.visibility = if (item.isFastTrain) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): TrainViewHolder {

        return TrainViewHolder(newView(parent, R.layout.item_train))
    }

    /**
     * Only the exact lowercase strings listed here match; anything else clears the image.
     */
    private fun setTypeIcon(holder: ScheduleAdapter.TrainViewHolder, type: String) {

        // The else branch clears the image, so a recycled holder does not keep the previous
        // train's type icon.
        when (type) {

            "regional_business" -> holder.trainType.setImageResource(R.drawable.s_regional_business)
            "airport" -> holder.trainType.setImageResource(R.drawable.s_airport)
            "interregional_business" -> holder.trainType.setImageResource(R.drawable.s_interregional_business)
            "city" -> holder.trainType.setImageResource(R.drawable.s_city)
            "regional_economy" -> holder.trainType.setImageResource(R.drawable.s_regional_economy)
            "international" -> holder.trainType.setImageResource(R.drawable.s_international)
            "interregional_economy" -> holder.trainType.setImageResource(R.drawable.s_interregional_economy)
            else -> holder.trainType.setImageDrawable(null)
        }
    }

    /**
     * kotterknife looks up each view lazily, on first access, so a lookup happens once per holder
     * and not on every bind.
     */
    class TrainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val routeName: TextView by bindView(R.id.tv_route_name)
        val departureTime: TextView by bindView(R.id.departure_time)
        val arrivalTime: TextView by bindView(R.id.arrival_time)
        val trainNumber: TextView by bindView(R.id.tv_train_number)
        val scheduleInn: TextView by bindView(R.id.tv_schedule_inn)
        val scheduleExcept: TextView by bindView(R.id.tv_schedule_except)
        val trainType: ImageView by bindView(R.id.tv_train_type)
        val onlineRegistration: ImageView by bindView(R.id.iv_online_registration)
        val specialTrain: ImageView by bindView(R.id.iv_special_train)
        val fastTrain: ImageView by bindView(R.id.iv_fast_train)
    }
}
