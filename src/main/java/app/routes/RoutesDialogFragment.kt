package app.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.search.callback.DetailView
import app.search.ui.RouteListFragment
import app.util.AnalyticsTracker
import app.util.ScreenTracker

import app.presenter.contract.Train

import biz.misano.trains.R

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Date

import ui.list.binding.BaseFragment

/**
 *  Used to show dialog for a train number with all its routes details
 *  Initialised through static method newInstance
 */
class RoutesDialogFragment : BaseFragment<Train, DetailView>() {

    // Train number
    private lateinit var trainNumber: String

    // Date the train will run on
    private lateinit var date: Date

    // Analytics
    lateinit var analytics: FirebaseAnalytics

    /*** Lifecycle ****************************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_routes, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // analytics is lateinit and is read here, so it must be assigned before onCreate runs or
        // the access throws.
        ScreenTracker.trackScreen(analytics, "RoutesDialogFragment")
        // This throws if the fragment was not created through newInstance, because there are no
        // arguments.
        val args = arguments!!
        trainNumber = args.getString(ARGS_TRAIN_NUMBER)
        // A null date was stored as the current time, as RouteListFragment does.
        date = Date(args.getLong(ARGS_TRAIN_DATE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the existing list, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null)
            childFragmentManager.beginTransaction()
                .add(R.id.frame_routes, RouteListFragment.newInstance(trainNumber, date, false))
                .commit()
    }

    companion object {

        /**************************************************************************************
         * Constants
         **************************************************************************************/

        private const val ARGS_TRAIN_NUMBER = "args.train.number"
        private const val ARGS_TRAIN_DATE = "args.train.date"

        /**************************************************************************************
         * Static methods
         **************************************************************************************/

        /**
         * Used to construct a RoutesDialogFragment
         *
         * @param trainNumber the train number
         * @param date the date the train is running
         * @return a fragment containing required parameters in its arguments
         */
        fun newInstance(trainNumber: String, date: Date?): RoutesDialogFragment {
            AnalyticsTracker.trackScreen("RoutesDialogFragment")
            val bundle = Bundle()
            bundle.putString(ARGS_TRAIN_NUMBER, trainNumber)
            // A Bundle long cannot hold null, so a missing date is written as the current time.
            bundle.putLong(ARGS_TRAIN_DATE, date?.time ?: System.currentTimeMillis())
            val fragment = RoutesDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
