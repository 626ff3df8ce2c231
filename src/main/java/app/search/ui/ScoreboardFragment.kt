/*
 * The presenter drives this list through the TrainListView callbacks. A spinner selection is
 * turned into a string from scoreboard_entry_values and passed to presenter.setExpression. onValue
 * only caches the result in entries; onEmpty is what copies that cache into the adapter, so
 * onValue has to come first or the adapter gets null items. showNoResults clears the adapter,
 * onComplete and onCancel show or hide the list, and a pull-to-refresh asks the presenter to
 * reload.
 */
package app.search.ui

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.Spinner
import app.model.TrainInfo
import app.scoreboard.adapter.ScoreboardAdapter
import app.search.callback.TrainListView
import app.ui.base.SwipeRefreshListFragment
import app.util.AnalyticsTracker
import app.presenter.contract.ScoreboardPresenter
import biz.misano.trains.R
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotterknife.bindView

/**
 * Lists the scoreboard for the station chosen in the spinner.
 */
class ScoreboardFragment : SwipeRefreshListFragment<ScoreboardPresenter, TrainListView>(), TrainListView,
        AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject lateinit var analytics: FirebaseAnalytics

    /**
     * Created in onCreate with no items and attached in onViewCreated.
     */
    private lateinit var adapter: ScoreboardAdapter

    /**
     * Holds the last list from onValue until onEmpty hands it to the adapter.
     */
    private var entries: List<TrainInfo>? = null

    /**
     * Resolved from the fragment's view, so it can only be used after the view is created.
     */
    private val spinner: Spinner by bindView(R.id.sp_stations)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ScoreboardAdapter(context!!, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnRefreshListener(this)
        setLayoutManager(LinearLayoutManager(context))

        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        setLayoutAnimation(controller)

        setListAdapter(adapter)
        // Spinner reports its initial selection after layout, so this listener also triggers the
        // first presenter.setExpression call.
        spinner.onItemSelectedListener = this
    }

    override val layoutRes: Int
        get() = R.layout.fragment_scoreboard

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region Implement of TrainListView
    override fun onValue(data: List<TrainInfo>) {
        // Nothing is displayed here; the data reaches the screen only when onEmpty runs.
        this.entries = data
    }

    override fun onError(error: TrainListView.ListError) {
        when (error) {
            // Only NO_CONNECTION shows a message; any other error value falls through the when
            // silently.
            TrainListView.ListError.NO_CONNECTION -> Snackbar.make(view!!, getString(R.string.error_no_connection), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Clears whatever the adapter currently shows, leaving entries untouched.
     */
    override fun showNoResults() {
        (getListAdapter() as ScoreboardAdapter).clear()
    }

    override fun onComplete() {
        setListShown(true)
    }

    override fun onCancel() {
        setListShown(false)
    }

    /**
     * Pushes the cached entries into the adapter, which is null if onValue never ran.
     */
    override fun onEmpty() {
        (getListAdapter() as ScoreboardAdapter).items = entries
    }

    //endregion

    //region Implement of SwipeRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        // The refresh indicator is cleared right after the request, not when new data arrives.
        presenter.refresh()
        setRefreshing(false)
    }
    //endregion

    /**
     * Creates new instance of [ScoreboardFragment]
     *
     * @return [ScoreboardFragment]
     */
    companion object {
        /**
         * Passes an empty argument Bundle; this fragment reads no arguments.
         */
        fun newInstance(): ScoreboardFragment {
            AnalyticsTracker.trackScreen("ScoreboardFragment")
            val args = Bundle()

            val fragment = ScoreboardFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner position indexes the values array directly, so its entries must be in the
        // same order: selecting the third entry (position 2) sends the third value, and a position
        // past the array's end throws.
        val exp = resources.getStringArray(R.array.scoreboard_entry_values)[position]

        presenter.setExpression(exp)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // nothing to do
    }
}
