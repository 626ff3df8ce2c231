/*
 * Calls the Retrofit API from RetrofitProvider after Railway.connect(). It posts form bodies for a
 * route search and for a train's stops, and blocks on each Single. It then checks that the XML
 * answers map onto Schedule and the stop list: times, flags, cabins and stop names.
 */
package app.network

import biz.misano.trains.Railway
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RwServiceXmlTest {

    @Test
    fun routeAndTrainAnswersParse() {
        Railway.connect()
        val api = RetrofitProvider.createRwServiceApi()
        // The expected departure and arrival times are built from the same date string, so the
        // test passes on whatever day it runs.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val schedule = api.postRoute(FormBody.Builder().add("lang", "en").add("date", today)
            .add("from", "Minsk").add("from_exp", "2100001").add("to", "Brest").add("to_exp", "2100005")
            .build()).blockingGet()

        assertEquals(listOf("Minsk", 2100001, "Brest", 2100005), listOf(schedule.fromStation.name,
            schedule.fromStation.stationCodeExp, schedule.toStation.name, schedule.toStation.stationCodeExp))
        assertFalse(schedule.hasNoRoutes())
        val route = schedule.routes.routes.single()
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        assertEquals(listOf("705", "interregional_business", "Minsk-Passazhirsky - Brest-Tsentralny", "03:15", "daily"),
            route.run { listOf(trainNumber, trainType, routeTitle, duration, trainDays) })
        assertEquals(time.parse("$today 08:30:00"), route.fromTime)
        assertEquals(time.parse("$today 11:45:00"), route.toTime)
        assertNull(route.trainThread)
        assertTrue(route.isFastTrain && route.isEregPossible && !route.isClassTrain)
        val cabins = route.places.places.map { it.priceMulti.items.single() }
        // single() requires exactly one cabin per places item.
        assertEquals(listOf("2В" to 120, "1Р" to 24), cabins.map { it.classService to it.places })
        assertEquals(listOf(24.5f), cabins[0].pricesList.prices)

        val stops = api.postTrain(FormBody.Builder().add("lang", "en").add("train", "705").add("date", today)
            .build()).blockingGet().stops.stops
        assertEquals(listOf("Minsk-passazhirsky", "Baranovichi-polesskie", "Brest-tsentralny"),
            stops.map { it.formattedStation })
        // The first stop has no arrival, its waiting is "-" and its time in way is 0. The last
        // stop has no departure. Time in way counts minutes from the start: 08:30 to 10:05 is 95
        // and 08:30 to 11:45 is 195.
        assertEquals(listOf(null, "08:30", "-", 0), stops[0].run { listOf(arrival, departure, waiting, timeInWay) })
        assertEquals(listOf("10:05", "10:08", "3", 95), stops[1].run { listOf(arrival, departure, waiting, timeInWay) })
        assertEquals(listOf("11:45", null, 195), stops[2].run { listOf(arrival, departure, timeInWay) })
    }
}
