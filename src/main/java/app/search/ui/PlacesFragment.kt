/*
 * Shows the details of one RouteItem passed in the fragment arguments: departure and arrival
 * times, the trip duration on a TimeLine, and the route's places in an expandable list. onCreate
 * reads the item and builds the adapter, so the view callbacks that run after it can use both. The
 * view lookups are getters that search the current view on every access. The options menu opens
 * RoutesDialogFragment for the train number and departure time.
 */
package app.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import app.model.RouteItem
import app.presenter.contract.StationPresenter
import app.scoreboard.adapter.CabinListAdapter
import app.search.callback.TrainView
import app.routes.RoutesDialogFragment
import app.util.AnalyticsTracker
import app.util.ScreenTracker
import app.ui.base.PresenterFragment
import biz.misano.trains.R
import biz.misano.trains.ui.widget.TimeLine
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.MessageFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PlacesFragment : PresenterFragment<StationPresenter, TrainView>(), TrainView {

    private lateinit var routeItem: RouteItem
    private lateinit var cabinListAdapter: CabinListAdapter

    /**
     * This must be set from outside before onCreate, which passes it to ScreenTracker. Reading it
     * while unset throws.
     */
    lateinit var analytics: FirebaseAnalytics
    /**
     * Each access runs findViewById again, so these getters work only while the view exists, and
     * !! throws if the id is absent from the layout.
     */
    private val timeLine get() = view!!.findViewById<TimeLine>(R.id.time_line)!!
    private val departureDate get() = view!!.findViewById<TextView>(R.id.tv_departure_date)!!
    private val arrivalDate get() = view!!.findViewById<TextView>(R.id.tv_arrival_date)!!
    private val listView get() = view!!.findViewById<ExpandableListView>(R.id.exp_places)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        ScreenTracker.trackScreen(analytics, "PlacesFragment")
        // The key is written by newInstance. Both the item and its places must be non-null here.
        routeItem = arguments!!.getParcelable<RouteItem>(EXTRA_TRAIN)!!
        cabinListAdapter = CabinListAdapter(context, routeItem.places!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_places, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the empty view is already attached when
        // the adapter is set.
        listView.setAdapter(cabinListAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.emptyView = view.findViewById(R.id.tv_empty)

        // The pattern gives two lines: day.month.year with hours and minutes, then the short
        // weekday, day and month in parentheses, using the device locale.
        val formatObj = SimpleDateFormat(
                "dd.MM.yyyy HH:mm \n(EEE, d MMM)", Locale.getDefault())
        // These locals shadow the TextView properties, which is why the next lines write through
        // this.
        val departureDate = formatObj.format(routeItem.fromTime)
        val arrivalDate = formatObj.format(routeItem.toTime)

        this.departureDate.text = getString(R.string.train_details_departure, departureDate)
        this.arrivalDate.text = getString(R.string.train_details_arrival, arrivalDate)

        timeLine.setTime(formatDuration(routeItem.duration))
        timeLine.startStation = routeItem.fromStationDb
        timeLine.endStation = routeItem.toStationDb
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The menu_places items are inflated before the base call.
        inflater?.inflate(R.menu.menu_places, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val res: Boolean
        when (item.itemId) {
            R.id.menu_item_routes -> {
                AnalyticsTracker.trackEvent(R.string.analytics_category_tracker,
                        R.string.analytics_action_menu_routes)
                // The train number is passed as the dialog's thread, together with the departure
                // time.
                val thread = routeItem.trainNumber
                RoutesDialogFragment
                        .newInstance(thread, routeItem.fromTime)
                        .show(fragmentManager, "RoutesDialogFragment")
                res = true
            }
            else -> res = super.onOptionsItemSelected(item)
        }

        return res
    }

    // Turns an "HH:mm" duration into the localized hours/minutes text; unparsable input is returned as is
    private fun formatDuration(duration: String): String {
        var duration = duration
        // HH:mm is read into a Calendar time of day. For example, "02:45" gives HOUR_OF_DAY 2 and
        // MINUTE 45, which fill arguments {0} and {1} of duration_format.
        val oldFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()
        try {
            calendar.time = oldFormat.parse(duration)
            duration = MessageFormat.format(getString(R.string.duration_format), calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE))

        } catch (e: ParseException) {
            // On a parse failure the trace is printed and the input string is returned unchanged.
            e.printStackTrace()
        }

        return duration
    }

    companion object {

        /**
         * This key is shared by newInstance, which writes the item, and onCreate, which reads it.
         */
        const val EXTRA_TRAIN = "args.route.item"

        fun newInstance(routeItem: RouteItem): PlacesFragment {
            AnalyticsTracker.trackScreen("PlacesFragment")
            val args = Bundle()
            args.putParcelable(EXTRA_TRAIN, routeItem)

            val fragment = PlacesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
