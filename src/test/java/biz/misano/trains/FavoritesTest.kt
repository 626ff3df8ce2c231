/*
 * Tests the favorites screen in MainActivity from start to end. Favorites are inserted through the
 * content resolver and the screen is opened from the drawer. Then a long press removes a row, the
 * adapter's Filter narrows the list, and a tap opens the search screen filled in from the row.
 * Each step waits with idleUntil for its condition before rows are read.
 */
package biz.misano.trains

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.model.Favorite
import app.search.ui.FavoritesFragment
import app.search.ui.SearchFragment
import biz.misano.trains.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    /**
     * Sends one event at the row's centre. Both events of a gesture share downTime, and each event
     * is recycled after dispatch.
     */
    private fun touch(list: RecyclerView, row: View, action: Int, downTime: Long) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                row.left + row.width / 2f, row.top + row.height / 2f, 0)
        list.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun shown(list: RecyclerView): List<String> {
        // Lets 100 ms of main-looper time pass so pending binds run, then reads from-to text from
        // the visible children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_favorite_from).text.toString() + "-" +
                    it.findViewById<TextView>(R.id.tv_favorite_to).text
        }
    }

    @Test
    fun favouritesListOpenRemoveAndFilter() {
        Railway.connect()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // chunked(2) turns the six entries into three from-to favorites.
        listOf("Minsk" to 2100001, "Borisov" to 2100003, "Gomel" to 2100007, "Zhlobin" to 2100008,
                "Brest" to 2100005, "Minsk" to 2100001).chunked(2).forEach { (from, to) ->
            activity.contentResolver.insert(Favorite.contentUri, ContentValues().apply {
                put("from_name", from.first); put("from_exp", from.second)
                put("to_name", to.first); put("to_exp", to.second)
            })
        }
        activity.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(R.id.menu_item_favorite, 0)
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 3 }
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("Brest-Minsk", "Gomel-Zhlobin", "Minsk-Borisov"), shown(list))

        val pressed = list.getChildAt(1)
        val down = SystemClock.uptimeMillis()
        touch(list, pressed, MotionEvent.ACTION_DOWN, down)
        // A one-second hold between down and up makes a long press, which opens the remove menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(list, pressed, MotionEvent.ACTION_UP, down)
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.menu_remove), menu.listView.adapter.getItem(0).toString())
        // Removing the middle row also deletes it from the provider, so the direct query counts
        // two rows.
        shadowOf(menu).clickOnItem(0)
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Brest-Minsk", "Minsk-Borisov"), shown(list))
        activity.contentResolver.query(Favorite.contentUri, Favorite.projection, null, null, null)!!.use {
            assertEquals(2, it.count)
        }

        // Matching ignores case and covers both ends of a route: "bre" finds Brest as departure
        // and "BORIS" finds Borisov as arrival. An empty string brings back both rows.
        val filter = (list.adapter as android.widget.Filterable).filter
        filter.filter("bre")
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Brest-Minsk"), shown(list))
        filter.filter("BORIS")
        // This waits on the shown text because the count stays 1 between the two filters.
        idleUntil { shown(list) == listOf("Minsk-Borisov") }
        assertEquals(listOf("Minsk-Borisov"), shown(list))
        filter.filter("")
        idleUntil { list.adapter!!.itemCount == 2 }

        val row = list.getChildAt(0)
        val tap = SystemClock.uptimeMillis()
        // Down and up with no pause is a tap. It puts SearchFragment in the content frame, with
        // the row's departure and arrival filled in.
        touch(list, row, MotionEvent.ACTION_DOWN, tap)
        touch(list, row, MotionEvent.ACTION_UP, tap)
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content_frame) is SearchFragment }
        val search = activity.supportFragmentManager.findFragmentById(R.id.content_frame)!!.view!!
        assertEquals("Brest", search.findViewById<AutoCompleteTextView>(R.id.actv_departure).text.toString())
        assertEquals("Minsk", search.findViewById<AutoCompleteTextView>(R.id.actv_arrival).text.toString())
    }
}
