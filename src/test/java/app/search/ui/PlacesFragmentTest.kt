/*
 * Opens TrainDetailsActivity with a RouteItem filled by reflection, checks that PlacesFragment
 * fills the content frame, and reads the duration text from the TimeLine's second child.
 */
package app.search.ui

import android.content.Intent
import android.widget.TextView
import app.model.Places
import app.model.RouteItem
import biz.misano.trains.R
import biz.misano.trains.ui.activity.TrainDetailsActivity
import biz.misano.trains.ui.widget.TimeLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlacesFragmentTest {

    /**
     * Each call builds a new item and a new activity, and only the duration differs between calls.
     */
    private fun durationShown(duration: String): String {
        val item = RouteItem()
        mapOf("trainNumber" to "025", "trainType" to "international", "titleStationFrom" to "Brest-Tsentralny",
            "titleStationTo" to "Moskva-Belorusskaya", "fromStationDb" to "Brest-Tsentralny",
            "toStationDb" to "Moskva-Belorusskaya", "fromTimeFormatted" to "2024-03-05 20:10:00",
            "toTimeFormatted" to "2024-03-06 22:20:00", "duration" to duration, "places" to Places()
        ).forEach { (name, value) ->
            RouteItem::class.java.getDeclaredField(name).apply { isAccessible = true }.set(item, value)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), TrainDetailsActivity::class.java)
            .putExtra("extra.route.item", item)
        val activity = Robolectric.buildActivity(TrainDetailsActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_frame) is PlacesFragment)
        return (activity.findViewById<TimeLine>(R.id.time_line).getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun durationText() {
        // An hh:mm duration shows as hours and minutes without the leading zero. Text that is not
        // hh:mm is shown as it is.
        assertEquals("3 h 15 min", durationShown("03:15"))
        assertEquals("unknown", durationShown("unknown"))
    }
}
