/*
 * Lets the user pick departure and arrival stations and a date, asks the presenter to search, and
 * reacts to the presenter through the SearchView callbacks. Stations from the arguments are read
 * in onCreate and handed to the presenter in onViewCreated. Typed text and picked suggestions
 * reach the presenter through StationWatcher and the item click listener. A picked calendar day
 * comes back in onActivityResult and goes to the presenter as the new date. A found schedule is
 * kept by onValue and opened by onEmpty, and errors are shown in a Snackbar.
 */
package app.search.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import app.model.Schedule
import app.model.Station
import app.navigation.Navigator
import app.presenter.contract.SearchPresenter
import app.scoreboard.adapter.StationAutoCompleteAdapter
import app.search.callback.SearchView
import app.ui.base.PresenterFragment
import app.util.AnalyticsTracker
import app.util.DateFormatter
import app.util.KeyboardUtils
import app.util.ScreenTracker
import biz.misano.trains.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date
import javax.inject.Inject

/**
 * The route search: departure and arrival stations with suggestions, a date from the calendar and
 * the search, whose schedule opens in ScheduleFragment.
 */
class SearchFragment : PresenterFragment<SearchPresenter, SearchView>(), SearchView {

    @Inject lateinit var analytics: FirebaseAnalytics

    /**
     * Filled by onValue and read by onEmpty; while it is null, onEmpty opens nothing.
     */
    private var schedule: Schedule? = null
    /**
     * The stations from the arguments; handed to the presenter once, then cleared.
     */
    private var departure: Station? = null
    private var arrival: Station? = null
    /**
     * Starts at today's midnight and is replaced in showDate. It is the fallback when the calendar
     * result has no date, and it is shown again when the view is recreated.
     */
    private var date: Date = DateFormatter.todayDate()

    /**
     * Each access looks the view up again, so they follow the view after it is recreated.
     */
    private val departureView get() = view!!.findViewById<AutoCompleteTextView>(R.id.actv_departure)!!
    private val arrivalView get() = view!!.findViewById<AutoCompleteTextView>(R.id.actv_arrival)!!
    private val dateButton get() = view!!.findViewById<Button>(R.id.btn_date)!!
    private val progressBar get() = view!!.findViewById<ProgressBar>(R.id.pb_search)!!

    /**
     * analytics is read here, so injection must have filled it by now, or the lateinit access
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.trackScreen(analytics, "SearchFragment")
        // With no arguments, or no station under a key, the field stays null.
        departure = arguments?.getParcelable(ARGS_DEPARTURE)
        arrival = arguments?.getParcelable(ARGS_ARRIVAL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view getters use view!!, so this wiring can only run once the fragment has a view.
        bindStationField(departureView, true)
        bindStationField(arrivalView, false)

        view.findViewById<View>(R.id.btn_swap).setOnClickListener { presenter.swapStations() }
        dateButton.setOnClickListener { Navigator(this).openCalendar(REQUEST_DATE) }
        view.findViewById<View>(R.id.btn_search).setOnClickListener {
            // The keyboard is hidden before the search so it does not cover the results or the
            // progress bar.
            activity?.let { KeyboardUtils.hideKeyboard(it) }
            presenter.search()
        }

        // Shows the kept date on the button; on a recreated view this is the last date shown.
        showDate(date)

        // A favorite opens the screen with both stations chosen.
        val dep = departure
        val arr = arrival
        // Both stations are needed. If only one was passed, neither goes to the presenter, and
        // both fields stay set.
        if (dep != null && arr != null) {
            presenter.setRoute(dep, arr)
            // Cleared so that a later recreated view does not set the route again over the user's
            // edits.
            departure = null
            arrival = null
        }
    }

    /**
     * CalendarActivity returns the picked day as epoch millis under "extra.date".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DATE && resultCode == Activity.RESULT_OK && data != null) {
            // If the extra is missing, the default is the current date, so the presenter gets the
            // same day back.
            presenter.setDate(Date(data.getLongExtra("extra.date", date.time)))
        }
    }

    //region Implement of SearchView
    override fun onValue(value: Schedule) {
        // Only kept here; onEmpty shows it.
        schedule = value
    }

    override fun onEmpty() {
        schedule?.let { Navigator(this).showSchedule(it) }
    }

    override fun onError(error: SearchView.SearchError) {
        // The when is an expression over the enum, so a new SearchError constant will not compile
        // until it gets a message here.
        val messageId = when (error) {
            SearchView.SearchError.NO_CONNECTION -> R.string.error_no_connection
            SearchView.SearchError.BAD_RESPONSE -> R.string.error_bad_response
            SearchView.SearchError.NO_STATION -> R.string.error_no_station
            SearchView.SearchError.NO_DIRECT_COMMUNICATION -> R.string.error_no_direct_communication
        }
        // view!! throws if an error arrives after the view is gone.
        Snackbar.make(view!!, messageId, Snackbar.LENGTH_LONG).show()
    }

    override fun onCancel() {
        progressBar.visibility = View.VISIBLE
    }

    override fun onComplete() {
        hideLoading()
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun onStationsSelected(departureStation: Station, arrivalStation: Station) {
        // Non-empty texts, so the watchers only pass the names on; false skips the suggestions.
        departureView.setText(departureStation.code, false)
        arrivalView.setText(arrivalStation.code, false)
    }

    override fun onRouteSelected(departureName: String, arrivalName: String) {
        departureView.setText(departureName, false)
        arrivalView.setText(arrivalName, false)
    }

    /**
     * Storing the date keeps it as the fallback for onActivityResult and for the next
     * onViewCreated.
     */
    override fun showDate(date: Date) {
        this.date = date
        dateButton.text = DateFormatter.format(DATE_FORMAT, date)
    }
    //endregion

    /**
     * Suggests stations from two typed letters; picking one sets the station and its name.
     */
    private fun bindStationField(field: AutoCompleteTextView, isDeparture: Boolean) {
        field.setAdapter(StationAutoCompleteAdapter(context))
        // Suggestions start at the second typed character. For example, "Mo" queries the adapter
        // and "M" does not.
        field.threshold = 2
        field.setOnItemClickListener { parent, _, position, _ ->
            val station = parent.getItemAtPosition(position) as Station
            if (isDeparture) {
                presenter.setDeparture(station)
                presenter.setDepartureName(station.code)
            } else {
                presenter.setArrival(station)
                presenter.setArrivalName(station.code)
            }
        }
        // The watcher also fires for setText calls, such as those in onStationsSelected and
        // onRouteSelected.
        field.addTextChangedListener(StationWatcher(isDeparture))
    }

    /**
     * Typing passes the name to the presenter; an emptied field clears its station.
     */
    private inner class StationWatcher(private val isDeparture: Boolean) : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            val name = s.toString()
            if (isDeparture) {
                // An emptied field clears the chosen station instead of passing an empty name.
                if (name.isEmpty()) presenter.clearDeparture() else presenter.setDepartureName(name)
            } else {
                if (name.isEmpty()) presenter.clearArrival() else presenter.setArrivalName(name)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    companion object {

        private const val ARGS_DEPARTURE = "args.departure"
        private const val ARGS_ARRIVAL = "args.arrival"
        /**
         * Must match the check in onActivityResult, or the picked date is ignored.
         */
        private const val REQUEST_DATE = 1001
        /**
         * Weekday, day, month name and year.
         */
        private const val DATE_FORMAT = "EEE, d MMMM yyyy"

        /**
         * Either station may be null. Only when both are given does onViewCreated set the route.
         */
        fun newInstance(departure: Station?, arrival: Station?): SearchFragment {
            AnalyticsTracker.trackScreen("SearchFragment")
            val args = Bundle().apply {
                putParcelable(ARGS_DEPARTURE, departure)
                putParcelable(ARGS_ARRIVAL, arrival)
            }

            val fragment = SearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
