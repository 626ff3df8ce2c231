/*
 * Drives four list adapters directly inside a Robolectric activity, with one FrameLayout as the
 * parent of every row. Cabin and stop data are read from XML with the Simple XML Persister. The
 * scoreboard list is really laid out so that clicks reach its view holders. The favorites adapter
 * gets MatrixCursors built on Favorite.projection.
 */
package app.scoreboard.adapter

import android.app.Activity
import android.database.MatrixCursor
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.model.Places
import app.model.Favorite
import app.model.Stop
import app.model.TrainInfo
import biz.misano.trains.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.simpleframework.xml.core.Persister

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = FrameLayout(activity)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun cabinNamesAndPrices() {
        // The code is used as both name and classservice, and every cabin has 36 places.
        fun cabin(code: String, vararg prices: String) = "<item name=\"$code\"><prices>" +
            prices.joinToString("") { "<item>$it</item>" } + "</prices><places>36</places><classservice>$code</classservice></item>"
        val places = Persister().read(Places::class.java, "<places><item><price_multi>" +
            cabin("2К", "27.6", "30") + cabin("3П", "18.2") + "</price_multi></item><item><price_multi>" +
            cabin("9Z", "5") + "</price_multi></item></places>")
        val adapter = CabinListAdapter(activity, places)

        // Each places item becomes a group, and its cabins become the children.
        assertEquals(2, adapter.groupCount)
        assertEquals(2, adapter.getChildrenCount(0))
        assertEquals("Compartment", (adapter.getGroupView(0, false, null, parent) as TextView).text)
        // A code with no known name gives an empty group title and a child title of just " (9Z)".
        // Known codes show the name followed by the code in brackets.
        assertEquals("", (adapter.getGroupView(1, false, null, parent) as TextView).text)
        val coupe = adapter.getChildView(0, 0, false, null, parent)
        // Prices are joined with " / " and printed as floats, so "30" shows as "30.0".
        assertEquals(listOf("Compartment (2К)", "27.6 / 30.0 per seat", "36"),
            listOf(coupe.text(R.id.tv_cabin_title), coupe.text(R.id.tv_cabin_price), coupe.text(R.id.tv_cabin_count)))
        // The first row is passed back as convertView, so a recycled row must be rebound with the
        // second cabin's text.
        val second = adapter.getChildView(0, 1, true, coupe, parent)
        assertEquals(listOf("Open sleeper (3П)", "18.2 per seat"),
            listOf(second.text(R.id.tv_cabin_title), second.text(R.id.tv_cabin_price)))
        assertEquals(" (9Z)", adapter.getChildView(1, 0, true, null, parent).text(R.id.tv_cabin_title))
    }

    @Test
    fun scoreboardExpandsOneRowAtATime() {
        val rows = (1..3).map { TrainInfo("city", "640$it", "Minsk - Borisov", "City", "", "17:4$it", "", "2", 4, "") }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ScoreboardAdapter(activity, rows.toMutableList())
        }
        activity.setContentView(list)
        // Runs posted work on the main looper, then measures and lays out the list at 480 by 2000
        // px. This makes all three rows get view holders before their detail panels are read.
        fun expanded(): List<Boolean> {
            ShadowLooper.idleMainLooper()
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 2000)
            return (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView
                .findViewById<View>(R.id.linear_train_info).visibility == View.VISIBLE }
        }
        fun click(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        // A click opens its row and closes any other open row. Clicking the open row again closes
        // it.
        assertEquals(listOf(false, false, false), expanded())
        click(0)
        assertEquals(listOf(true, false, false), expanded())
        click(2)
        assertEquals(listOf(false, false, true), expanded())
        click(2)
        assertEquals(listOf(false, false, false), expanded())
    }

    @Test
    fun routeTimeInWay() {
        // 95 minutes shows as 1 h 35 min and 1505 as 25 h 5 min: whole hours are not folded into
        // days.
        val adapter = RouteAdapter(activity, listOf(0, 95, 1505).map { minutes ->
            Persister().read(Stop::class.java, "<item><station>ORSHA</station><waiting>-</waiting>" +
                "<time_in_way>$minutes</time_in_way><new_day>0</new_day><station_id>1</station_id></item>")
        })
        val texts = (0..2).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.distance.text.toString()
        }
        assertEquals(listOf("0 h 0 min", "1 h 35 min", "25 h 5 min"), texts)
    }

    @Test
    fun favoritesCursorSwap() {
        fun cursor(vararg names: String) = MatrixCursor(Favorite.projection).apply {
            names.forEachIndexed { i, name -> addRow(arrayOf<Any>(i + 1, name, 2100001, "Brest", 2100005)) }
        }
        val adapter = FavoritesAdapter(activity, null)
        val first = cursor("Minsk", "Orsha")
        val second = cursor("Gomel")
        assertEquals(0, adapter.itemCount)
        // swapCursor returns the cursor it replaced, or null when there was none. It also returns
        // null when given the cursor it already holds.
        assertNull(adapter.swapCursor(first))
        assertEquals(2, adapter.itemCount)
        assertNull(adapter.swapCursor(first))
        assertSame(first, adapter.swapCursor(second))
        // Closing a cursor the adapter has already released does not change the count.
        first.close()
        assertEquals(1, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals("Gomel", holder.from.text)
        val removed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += itemCount }
        })
        second.close()
        assertEquals(0, adapter.itemCount)
        assertSame(second, adapter.swapCursor(null))
        assertEquals(0, adapter.itemCount)
        adapter.swapCursor(cursor("Minsk", "Orsha"))
        adapter.swapCursor(null)
        // Removal sizes are recorded in order, and the last swap to null removes both rows of the
        // two-row cursor.
        assertEquals(listOf(1, 0, 2), removed)
    }
}
