/*
 * Hands work to other apps through implicit intents: setting an alarm, sharing schedule text, and
 * opening a prefilled calendar event. It also swaps the route list or the places screen into the
 * content frame. Each intent is started through the base navigator's startActivity.
 */
package app.navigation

import android.content.Intent
import android.provider.AlarmClock
import android.provider.CalendarContract
import android.support.v4.app.ShareCompat
import android.support.v7.app.AppCompatActivity
import app.model.RouteItem
import app.search.ui.PlacesFragment
import app.search.ui.RouteListFragment
import app.util.DateFormatter
import core.navigation.BaseActivityNavigator
import biz.misano.trains.R
import java.util.Date

/**
 * Navigator for the application activities
 */
class ExternalIntentNavigator(private val activity: AppCompatActivity) : BaseActivityNavigator(activity) {

    fun setAlarm(message: String, hour: Int, minutes: Int) {
        val intent = Intent(AlarmClock.ACTION_SET_ALARM)
                .putExtra(AlarmClock.EXTRA_MESSAGE, message)
                .putExtra(AlarmClock.EXTRA_HOUR, hour)
                .putExtra(AlarmClock.EXTRA_MINUTES, minutes)
        startActivity(intent)
    }

    fun shareSchedule(title: String, fromTime: Date) {
        // The date is rendered as day number, full month name and full weekday, followed on a new
        // line by a store link built from this app's package name.
        val text = "$title ${DateFormatter.format("d MMMM EEEE", fromTime)}" +
                "\nhttps://play.google.com/store/apps/details?id=${activity.packageName}"
        val builder = ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setText(text)
        val intent = Intent.createChooser(builder.intent, getString(R.string.action_share_with))
        startActivity(intent)
    }

    fun addCalendarEvent(title: String, beginTime: Long, endTime: Long) {
        // ACTION_EDIT on the events URI opens the calendar editor prefilled instead of inserting
        // the event directly; begin and end are epoch milliseconds.
        val intent = Intent(Intent.ACTION_EDIT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(CalendarContract.Events.TITLE, title)
        startActivity(intent)
    }

    fun showTrainThread(trainThread: String, date: Date?) {
        // date may be null and is passed unchanged to the route list.
        replaceFragment(R.id.content_frame, RouteListFragment.newInstance(trainThread, date))
    }

    fun showStation(route: RouteItem) {
        replaceFragment(R.id.content_frame, PlacesFragment.newInstance(route))
    }

}
