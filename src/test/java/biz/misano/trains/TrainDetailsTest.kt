package biz.misano.trains

import android.content.Intent
import android.provider.AlarmClock
import android.provider.CalendarContract
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import app.model.RouteItem
import app.network.RetrofitProvider
import app.routes.RoutesDialogFragment
import app.search.ui.PlacesFragment
import app.search.ui.RouteListFragment
import biz.misano.trains.ui.activity.TrainDetailsActivity
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TrainDetailsTest {
    private val today = LocalDate.now().toString()

    private fun route(to: String, toExp: String, number: String): RouteItem {
        Railway.connect()
        val form = FormBody.Builder().add("lang", "en").add("date", today)
                .add("from", "Minsk").add("from_exp", "2100001").add("to", to).add("to_exp", toExp).build()
        return RetrofitProvider.createRwServiceApi().postRoute(form).blockingGet()
                .routes!!.routes.first { it.trainNumber == number }
    }

    private fun open(item: RouteItem) = Robolectric.buildActivity(TrainDetailsActivity::class.java,
            Intent().putExtra("extra.route.item", item)).setup().get()

    private fun stops(list: RecyclerView, count: Int): List<String> {
        idleUntil { list.adapter?.itemCount == count }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_station).text.toString() }
    }

    private fun millis(time: String) = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("$today $time").time

    @Test
    fun longDistanceTrainShowsPlacesAndPrices() {
        val activity = open(route("Brest", "2100005", "705"))
        assertEquals("705", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Minsk-Passazhirsky - Brest-Tsentralny", activity.findViewById<TextView>(R.id.tv_route_name).text)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_frame) is PlacesFragment)

        val places = activity.findViewById<ExpandableListView>(R.id.exp_places)
        val adapter = places.expandableListAdapter
        assertEquals(2, adapter.groupCount)
        val group = adapter.getGroupView(1, true, null, places).findViewById<TextView>(R.id.tv_group_title)
        assertEquals("Seats", group.text)
        val child = adapter.getChildView(0, 0, true, null, places)
        assertEquals("Seats (2В)", child.findViewById<TextView>(R.id.tv_cabin_title).text)
        assertEquals("24.5 per seat", child.findViewById<TextView>(R.id.tv_cabin_price).text)
        assertEquals("120", child.findViewById<TextView>(R.id.tv_cabin_count).text)
    }

    @Test
    fun suburbanTrainShowsItsStops() {
        val item = route("Molodechno", "2100002", "6521")
        val activity = open(item)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue(fragment is RouteListFragment)
        assertEquals(listOf("Minsk-passazhirsky", "Molodechno"),
                stops(fragment!!.view!!.findViewById(R.id.rv_list), 2))

        Railway.disconnect()
        try {
            val failed = open(item).supportFragmentManager.findFragmentById(R.id.content_frame)!!.view!!
            val empty = failed.findViewById<TextView>(R.id.tv_empty)
            idleUntil { failed.findViewById<View>(R.id.list_container).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, empty.visibility)
            assertEquals(activity.getString(R.string.error_bad_response), empty.text)
        } finally {
            Railway.connect()
        }
    }

    @Test
    fun routesDialogListsTheTrainsStops() {
        val activity = open(route("Brest", "2100005", "705"))
        shadowOf(activity).clickMenuItem(R.id.menu_item_routes)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("RoutesDialogFragment") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("RoutesDialogFragment") as RoutesDialogFragment
        assertTrue(dialog.dialog.isShowing)
        val list = dialog.childFragmentManager.findFragmentById(R.id.frame_routes)!!.view!!
                .findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("Minsk-passazhirsky", "Baranovichi-polesskie", "Brest-tsentralny"), stops(list, 3))
    }

    @Test
    fun menuStartsAlarmShareAndCalendarWithTheTrainsValues() {
        val activity = open(route("Brest", "2100005", "705"))
        val title = "705 Minsk-Passazhirsky - Brest-Tsentralny"
        val shadow = shadowOf(activity)

        shadow.clickMenuItem(R.id.menu_item_alarm)
        val alarm = shadow.nextStartedActivity
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.action)
        assertEquals(title, alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE))
        assertEquals(8, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1))
        assertEquals(30, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1))

        shadow.clickMenuItem(R.id.menu_item_share)
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        val day = SimpleDateFormat("d MMMM EEEE").format(millis("08:30"))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("$title $day\n"))

        shadow.clickMenuItem(R.id.menu_item_calendar)
        val event = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, event.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, event.data)
        assertEquals(title, event.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(millis("08:30"), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(millis("11:45"), event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }
}
