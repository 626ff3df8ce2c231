/*
 * Lets the user pick a travel date from a calendar limited to today through 59 days ahead, or from
 * today and tomorrow shortcut cards. Each choice is logged to analytics and passed to the
 * presenter through setDate. The DateListener callback onDateChanged returns the date as epoch
 * milliseconds under "extra.date" with RESULT_OK and closes the screen. The card labels are filled
 * in onPostCreate, after onCreate has wired the listeners and calendar range.
 */
package biz.misano.trains.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.CardView
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import kotterknife.bindView
import biz.misano.base.ui.activity.ToolbarActivity
import biz.misano.trains.R
import app.presenter.contract.DatePresenter
import app.util.AnalyticsTracker
import app.util.DateFormatter
import app.util.ScreenTracker
import app.search.callback.DateListener
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class CalendarActivity : ToolbarActivity<DatePresenter, DateListener>(), DateListener, View.OnClickListener, CalendarView.OnDateChangeListener {
  @Inject lateinit var analytics: FirebaseAnalytics

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AnalyticsTracker.trackActivity(TAG)
    ScreenTracker.trackScreen(analytics, TAG)

    todayDatePane.setOnClickListener(this)
    tomorrowDatePane.setOnClickListener(this)
    calendarView.setOnDateChangeListener(this)

    setupCalendarRange()

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
    }
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    // Each label shows the date its card will select, formatted with the MONTH_DATE pattern.
    showTodayDate()
    showTomorrowDate()
  }

  override val layoutId: Int
    get() = R.layout.activity_calendar

  override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, day: Int) {
    // The deprecated Date constructor takes years since 1900, so 1900 is subtracted here. The
    // month is zero-based in both APIs and passes through unchanged. The resulting time is local
    // midnight.
    val date = Date(year - 1900, month, day)
    AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_select_date, date.toString())
    presenter.setDate(date)
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.calendar_pane_today -> {
        AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_today)
        presenter.setDate(DateFormatter.todayDate())
      }
      R.id.calendar_pane_tomorrow -> {
        AnalyticsTracker.trackEvent(R.string.analytics_category_tracker, R.string.analytics_action_tomorrow)
        presenter.setDate(DateFormatter.tomorrowDate())
      }
    }
  }

  /**
   * The date is stored as milliseconds since the epoch, so the caller must read a long extra under
   * "extra.date" and rebuild the Date from it.
   */
  override fun onDateChanged(date: Date) {
    val data = Intent()
    data.putExtra("extra.date", date.time)
    setResult(Activity.RESULT_OK, data)
    finish()
  }

  private val calendarView: CalendarView by bindView(R.id.mc_calendar)

  private val todayDatePane: CardView by bindView(R.id.calendar_pane_today)

  private val tomorrowDatePane: CardView by bindView(R.id.calendar_pane_tomorrow)

  private val todayDate: TextView by bindView(R.id.tv_today_date)

  private val tomorrowDate: TextView by bindView(R.id.tv_tomorrow_date)

  fun setupCalendarRange() {
    // Selectable range runs from today to 59 days ahead
    val calendar = Calendar.getInstance()
    val startDate = Date(calendar.timeInMillis)
    // Calendar.add rolls over month and year boundaries. The time of day stays the current time,
    // so the range ends 59 days from now at the same clock time.
    calendar.add(Calendar.DAY_OF_YEAR, 59)
    val endDate = Date(calendar.timeInMillis)

    calendarView.minDate = startDate.time
    calendarView.maxDate = endDate.time
  }

  fun showTodayDate() {
    todayDate.text = DateFormatter.format(MONTH_DATE, DateFormatter.todayDate())
  }

  fun showTomorrowDate() {
    tomorrowDate.text = DateFormatter.format(MONTH_DATE, DateFormatter.tomorrowDate())
  }

  companion object {
    private const val TAG = "CalendarActivity"
    private const val MONTH_DATE = "d MMM yyyy"
  }
}
