/*
 * Displays TrainInfo records as scoreboard rows in a RecyclerView, where a row can open a panel of
 * extra details. At most one row is expanded at a time, tracked by selectedPosition. bindView
 * compares that value with each position to show or hide the panel, mark the row activated and
 * pick the arrow icon. Every bind attaches a fresh RowClickListener, which changes
 * selectedPosition and asks for a full rebind.
 */
package app.scoreboard.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.model.TrainInfo

import biz.misano.trains.R

import ui.list.cursor.BaseRecyclerAdapter

import kotterknife.bindView

class ScoreboardAdapter(context: Context, list: MutableList<TrainInfo>?) : BaseRecyclerAdapter<TrainInfo, ScoreboardAdapter.ScoreboardViewHolder>(context, list) {

    /**
     * -1 means no row is expanded; any other value is the adapter position of the single expanded
     * row.
     */
    var selectedPosition = -1

    private fun getString(resId: Int): String = context.getString(resId)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ScoreboardViewHolder(newView(parent, R.layout.item_scoreboard))

    override fun bindView(holder: ScoreboardViewHolder, position: Int, item: TrainInfo) {
        // With selectedPosition 2, the row at position 2 gets a visible panel, activated state and
        // the up arrow, while every other row stays collapsed with the down arrow.
        val selected = position == selectedPosition
        setTrainTypeIcon(holder, item.trainType)
        holder.trainNumber.text = item.trainNumber
        holder.trainName.text = item.routeName
        holder.trainTypeTitle.text = item.trainTypeTitle
        holder.linearInfo.visibility = if (selected) View.VISIBLE else View.GONE
        holder.itemView.isActivated = selected
        holder.trainInfo.setImageResource(if (selected) R.drawable.ic_arrow_up_black_24dp else R.drawable.ic_arrow_down_black_24dp)
        // Each detail line puts one field into its own format string from resources, so the
        // wording around the value lives in the string resources.
        holder.arrivalTime.text = String.format(getString(R.string.scoreboard_arrival_placeholder), item.arrivalTime)
        holder.departureTime.text = String.format(getString(R.string.scoreboard_departure_placeholder), item.departureTime)
        holder.wagonsNumbering.text = String.format(getString(R.string.scoreboard_wagons_placeholder), item.wagonsNumbering)
        holder.way.text = String.format(getString(R.string.scoreboard_way_placeholder), item.way)
        holder.platform.text = String.format(getString(R.string.scoreboard_platform_placeholder), item.platform)
        holder.warnings.text = String.format(getString(R.string.scoreboard_warning_placeholder), item.warnings)
        // A new listener is made on each bind so that its captured selected flag and position
        // match this binding and not an earlier use of the recycled holder.
        holder.itemView.setOnClickListener(RowClickListener(this, selected, position, holder))
    }

    /**
     * Unknown type keys clear the image so that a recycled holder does not keep the icon of a
     * previous row.
     */
    private fun setTrainTypeIcon(holder: ScoreboardViewHolder, trainType: String) {
        when (trainType) {
            "regional_business" -> holder.trainType.setImageResource(R.drawable.s_regional_business)
            "interregional_business" -> holder.trainType.setImageResource(R.drawable.s_interregional_business)
            "international" -> holder.trainType.setImageResource(R.drawable.s_international)
            "interregional_economy" -> holder.trainType.setImageResource(R.drawable.s_interregional_economy)
            "regional_economy" -> holder.trainType.setImageResource(R.drawable.s_regional_economy)
            "city" -> holder.trainType.setImageResource(R.drawable.s_city)
            "airport" -> holder.trainType.setImageResource(R.drawable.s_airport)
            else -> holder.trainType.setImageDrawable(null)
        }
    }

    /**
     * Each child view is found by id through kotterknife bindView delegates on the row's root
     * view.
     */
    class ScoreboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val trainType: ImageView by bindView(R.id.iv_train_type)
        val trainNumber: TextView by bindView(R.id.tv_train_number)
        val trainName: TextView by bindView(R.id.tv_route_name)
        val trainTypeTitle: TextView by bindView(R.id.tv_train_type_title)
        val trainInfo: ImageView by bindView(R.id.ib_train_info)
        val linearInfo: LinearLayout by bindView(R.id.linear_train_info)
        val departureTime: TextView by bindView(R.id.tv_departure_time)
        val arrivalTime: TextView by bindView(R.id.tv_arrival_time)
        val wagonsNumbering: TextView by bindView(R.id.tv_wagons_numbering)
        val way: TextView by bindView(R.id.tv_way)
        val platform: TextView by bindView(R.id.tv_platform)
        val warnings: TextView by bindView(R.id.tv_warnings)
    }
}
