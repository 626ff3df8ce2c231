package biz.misano.trains

import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.scoreboard.adapter.ScoreboardAdapter
import app.search.ui.ScoreboardFragment
import biz.misano.trains.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreboardTest {

    private fun laidOut(list: RecyclerView): List<View> {
        idleUntil { true }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun expanded(list: RecyclerView) = laidOut(list).withIndex()
            .filter { it.value.findViewById<View>(R.id.linear_train_info).visibility == View.VISIBLE }.map { it.index }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun scoreboardListsExpandsRefreshesAndReportsNoConnection() {
        Railway.connect()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(R.id.menu_item_scoreboard, 0)
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content_frame) is ScoreboardFragment }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as ScoreboardFragment
        val list = fragment.getRecyclerView()
        idleUntil { (list.adapter?.itemCount ?: 0) >= 4 }

        val rows = laidOut(list)
        assertEquals(listOf("6521", "701", "705", "7105"),
                rows.take(4).map { it.findViewById<TextView>(R.id.tv_train_number).text.toString() })
        assertEquals("Minsk-Passazhirsky - Brest-Tsentralny", rows[2].findViewById<TextView>(R.id.tv_route_name).text)
        assertEquals("Platform: 2", rows[2].findViewById<TextView>(R.id.tv_platform).text)
        assertEquals(emptyList<Int>(), expanded(list))

        laidOut(list)[2].performClick()
        assertEquals(listOf(2), expanded(list))
        laidOut(list)[0].performClick()
        assertEquals(listOf(0), expanded(list))
        laidOut(list)[0].performClick()
        assertEquals(emptyList<Int>(), expanded(list))

        val adapter = fragment.getListAdapter() as ScoreboardAdapter
        val before = adapter.items
        val numbers = before!!.map { it.trainNumber }
        fragment.onRefresh()
        idleUntil { adapter.items !== before }
        assertNotSame(before, adapter.items)
        assertEquals(numbers, adapter.items!!.map { it.trainNumber })

        try {
            Railway.disconnect()
            fragment.onRefresh()
            idleUntil { "No connection" in texts(activity.window.decorView) }
            assertTrue("No connection" in texts(activity.window.decorView))
        } finally {
            Railway.connect()
        }
    }
}
