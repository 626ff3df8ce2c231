/*
 * Loads and lists the stops of one train thread for one date. newInstance stores the thread, date
 * and suburban flag as arguments, onCreate reads them back, and onViewCreated asks the presenter
 * to load the schedule. The presenter then reports back through the DetailView callbacks: onValue
 * fills the adapter, onEmpty attaches it to the list, onComplete and onCancel show or hide the
 * list, and onError sets the empty text.
 */
package app.search.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import app.model.RouteData
import app.presenter.contract.Train
import app.scoreboard.adapter.RouteAdapter
import app.search.callback.DetailView
import app.util.AnalyticsTracker
import app.util.ScreenTracker
import app.ui.base.BaseListFragment
import biz.misano.trains.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date

class RouteListFragment : BaseListFragment<Train, DetailView>(), DetailView {

    /**
     * The adapter is nullable but is created in onCreate, before any presenter callback can reach
     * onValue.
     */
    private var routeAdapter: RouteAdapter? = null
    private lateinit var trainThread: String
    private lateinit var date: Date

    lateinit var analytics: FirebaseAnalytics
    /**
     * This default is replaced by the stored argument in onCreate.
     */
    private var suburban = true

    override val layoutRes: Int
        get() = R.layout.fragment_list

    override fun onError(error: Any) {
        // The list shows this text once the failed request ends.
        setEmptyText(getString(R.string.error_bad_response))
    }

    override fun onCancel() {
        setListShown(false)
    }

    override fun onEmpty() {
        // The adapter is attached only when the presenter calls onEmpty, not when the view is
        // created.
        setListAdapter(routeAdapter)
    }

    override fun onComplete() {
        setListShown(true)
    }

    override fun onValue(data: RouteData) {
        // The adapter's items are replaced with the stops inside the received RouteData.
        routeAdapter!!.setItems(
                data.stops.stops
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.trackScreen(analytics, "RoutesFragment")

        arguments!!.let {
            trainThread = it.getString(ARGS_TRAIN_THREAD)
            // The date is rebuilt from epoch millis. newInstance always stores a value, using the
            // creation time when no date was given.
            date = Date(it.getLong(EXTRA_TRAIN_DATE))
            suburban = it.getBoolean(EXTRA_SUBURBAN)
        }
        routeAdapter = RouteAdapter(context!!, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayoutManager(LinearLayoutManager(context))
        // The load starts only after the layout manager is set, using the arguments read in
        // onCreate.
        presenter.loadSchedule(trainThread, date, suburban)
    }

    companion object {

        private const val ARGS_TRAIN_THREAD = "args.train.thread"
        private const val EXTRA_TRAIN_DATE = "args.train.date"
        private const val EXTRA_SUBURBAN = "args.suburban"

        fun newInstance(trainThread: String, date: Date?, suburban: Boolean = true): RouteListFragment {
            AnalyticsTracker.trackScreen("RoutesFragment")
            val args = Bundle().apply {
                putString(ARGS_TRAIN_THREAD, trainThread)
                // A null date is fixed to the moment the fragment is created. A fragment recreated
                // later still uses that stored time.
                putLong(EXTRA_TRAIN_DATE, date?.time ?: System.currentTimeMillis())
                putBoolean(EXTRA_SUBURBAN, suburban)
            }

            val fragment = RouteListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
