/*
 * Shows the routes of one Schedule, opens a details screen for a tapped route, and saves the
 * schedule's from/to station pair as a favorite from the options menu. The Schedule travels as a
 * parcelable argument: newInstance stores it under "arguments.schedule", onCreate reads it back
 * and builds the adapter from its routes, and onViewCreated attaches that adapter to the list.
 * Because the adapter and schedule are only set in onCreate, the click and menu handlers rely on
 * onCreate having run first.
 */
package app.search.ui

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.util.Pair
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import app.model.Favorite
import app.model.RouteItem
import app.model.Schedule
import app.scoreboard.adapter.ScheduleAdapter
import app.ui.base.BaseListFragment
import app.util.AnalyticsTracker
import app.util.ScreenTracker
import app.presenter.contract.SchedulePresenter
import biz.misano.base.ui.widget.EmptyRecyclerView
import biz.misano.trains.R
import biz.misano.trains.ui.activity.TrainDetailsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class ScheduleFragment : BaseListFragment<SchedulePresenter, Any>() {

    @Inject lateinit var analytics: FirebaseAnalytics

    /**
     * Nullable because it is only created in onCreate; onItemClick reads it with !!.
     */
    private var adapter: ScheduleAdapter? = null
    /**
     * Set in onCreate from the fragment arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var schedule: Schedule

    companion object {
        fun newInstance(schedule: Schedule): ScheduleFragment {
            AnalyticsTracker.trackScreen("ScheduleFragment")
            val args = Bundle()
            args.putParcelable("arguments.schedule", schedule)
            val fragment = ScheduleFragment().apply {
                arguments = args
            }

            return fragment
        }
    }

    override fun onItemClick(recyclerView: EmptyRecyclerView, view: View, position: Int) {
        super.onItemClick(recyclerView, view, position)
        // The as cast throws ClassCastException if the adapter returns anything other than a
        // RouteItem at this position.
        val routeItem = adapter!!.getItem(position) as RouteItem
        val intent = Intent(context, TrainDetailsActivity::class.java)
        intent.putExtra("extra.route.item", routeItem)

        // Scene transitions need API 21 or higher, so older devices get a plain activity start
        // with no shared views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each pair ties a view inside the tapped row to a transition name from string
            // resources; all three pairs go to makeSceneTransitionAnimation so those views animate
            // into the started activity.
            val imgTypePair = Pair.create(view.findViewById<View>(R.id.tv_train_type), getString(R.string.transition_train_icon))
            val imgNumberPair = Pair.create(view.findViewById<View>(R.id.tv_train_number), getString(R.string.transition_train_number))
            val imgTrainNamePair = Pair.create(view.findViewById<View>(R.id.tv_route_name), getString(R.string.transition_train_name))

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!,
                    imgTypePair, imgNumberPair, imgTrainNamePair)
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        ScreenTracker.trackScreen(analytics, "ScheduleFragment")
        // Throws if the fragment was built without arguments, so it has to be created through
        // newInstance.
        schedule = arguments!!.getParcelable("arguments.schedule")
        // The !! on routes throws when the schedule carries no route list.
        adapter = ScheduleAdapter(context!!,
                schedule.routes!!.routes)
    }

    override val layoutRes: Int
        get() = R.layout.fragment_list

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_schedule, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_favorite -> {
                val fromStationItem = schedule.fromStation
                val toStationItem = schedule.toStation

                val values = ContentValues()
                values.put("from_name", fromStationItem.name)
                values.put("from_exp", fromStationItem.stationCodeExp)
                values.put("to_name", toStationItem.name)
                values.put("to_exp", toStationItem.stationCodeExp)

                // Result is null either when the fragment has no context or when the insert itself
                // returns null, and both cases pick the error message below.
                val result = context?.contentResolver?.insert(Favorite.contentUri, values)

                var messageId = R.string.msg_favorite_success
                if (result == null) {
                    messageId = R.string.msg_favorite_error
                }

                // The snackbar needs the fragment's view, so this only works while the view
                // exists.
                Snackbar.make(view!!, messageId, Snackbar.LENGTH_LONG).show()

                val bundle = Bundle()
                bundle.putString("from_name", fromStationItem.name)
                bundle.putString("to_name", toStationItem.name)
                // The event is logged whether the insert succeeded or not.
                analytics.logEvent("ACTION_ADD_TO_FAVORITE", bundle)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout manager and layout animation are set before the adapter is attached.
        setLayoutManager(LinearLayoutManager(context))
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        setLayoutAnimation(controller)

        setListAdapter(adapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
