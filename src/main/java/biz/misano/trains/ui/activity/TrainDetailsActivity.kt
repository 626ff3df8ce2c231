package biz.misano.trains.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import app.model.RouteItem
import app.navigation.ExternalIntentNavigator
import app.presenter.contract.TrainPresenter
import app.search.callback.StationListener
import app.util.AnalyticsTracker
import app.util.ScreenTracker
import biz.misano.base.ui.activity.ToolbarActivity
import biz.misano.trains.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import javax.inject.Inject
import kotterknife.bindView

/**
 * Shows one train of a schedule: a header with its type, number and route, then its stops for the
 * suburban types or its cabins and prices for the others. The menu sets an alarm, shares the train
 * or adds it to the calendar.
 */
class TrainDetailsActivity : ToolbarActivity<TrainPresenter, StationListener>(), StationListener {
  @Inject lateinit var analytics: FirebaseAnalytics

  override val layoutId: Int
    get() = R.layout.activity_train_details

  private val navigator = ExternalIntentNavigator(this)
  private lateinit var routeItem: RouteItem

  private val trainType: ImageView by bindView(R.id.iv_train_type)
  private val trainNumber: TextView by bindView(R.id.tv_train_number)
  private val routeName: TextView by bindView(R.id.tv_route_name)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AnalyticsTracker.trackActivity(TAG)
    ScreenTracker.trackScreen(analytics, TAG)

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
    }

    // ScheduleFragment puts the tapped train under this key.
    routeItem = intent.getParcelableExtra("extra.route.item")
    // The activity title, as the toolbar takes it again in onPostCreate.
    title = routeItem.trainNumber

    // The type icons are named s_ followed by the train type.
    trainType.setImageResource(resources.getIdentifier("s_" + routeItem.trainType, "drawable", packageName))
    trainNumber.text = routeItem.trainNumber
    routeName.text = routeItem.routeTitle

    // On recreation the restored fragment is kept.
    if (savedInstanceState == null) {
      if (routeItem.isSpecialTrainType) {
        navigator.showTrainThread(routeItem.trainThread, routeItem.fromTime)
      } else {
        navigator.showStation(routeItem)
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_train_details, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    val title = "${routeItem.trainNumber} ${routeItem.routeTitle}"
    when (item?.itemId) {
      R.id.menu_item_alarm -> {
        val calendar = Calendar.getInstance()
        calendar.time = routeItem.fromTime
        navigator.setAlarm(title, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        return true
      }
      R.id.menu_item_share -> {
        navigator.shareSchedule(title, routeItem.fromTime)
        return true
      }
      R.id.menu_item_calendar -> {
        navigator.addCalendarEvent(title, routeItem.fromTimeMillis, routeItem.toTimeMillis)
        return true
      }
      // Up behaves exactly like Back.
      android.R.id.home -> {
        onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    private const val TAG = "TrainDetailsActivity"
  }
}
