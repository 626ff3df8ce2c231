/*
 * Checks the parsing, equality, time, flag, name-formatting and parceling rules of the model
 * classes under Robolectric, which supplies Parcel and Bundle. The with helper sets fields by
 * reflection, so no model constructor or setter is needed. roundTrip writes an object to a Parcel
 * and reads it back through its CREATOR, and the tests compare the copy field by field.
 */
package app.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * getDeclaredField looks only at the receiver's own class, so a field declared in a superclass
 * throws NoSuchFieldException, and a value of the wrong type fails in set.
 */
private fun <T : Any> T.with(vararg fields: Pair<String, Any?>): T = apply {
    for ((name, value) in fields) {
        javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
    }
}

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {

    /**
     * The parcel is rewound to position 0 before reading, or the read would start past the written
     * data, and it is recycled only after createFromParcel returns.
     */
    private fun <T : Parcelable> T.roundTrip(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun stationParseAndDisplayName() {
        // Null input, empty braces, a non-numeric last part and too few parts all give null
        // instead of throwing.
        assertNull(Station.parse(null))
        assertNull(Station.parse("{}"))
        assertNull(Station.parse("{Minsk|Minsk-Passazhirsky|Minsk|x}"))
        assertNull(Station.parse("{Minsk|Minsk-Passazhirsky}"))

        // Spaces and tabs around the braces and parts are trimmed. The first part is the code and
        // the last is the key. displayName joins the second and third parts with ". ", and uses
        // the second part alone when the third is empty, as in the Gomel case.
        val minsk = Station.parse(" { Minsk | Minsk-Passazhirsky |\tMinsk | 2100001 } ")!!
        assertEquals("Minsk", minsk.code)
        assertEquals("2100001", minsk.key)
        assertEquals("Minsk-Passazhirsky. Minsk", minsk.displayName)
        assertEquals("Gomel", Station.parse("{Gomel|Gomel||2100007}")!!.displayName)
    }

    @Test
    fun tripKeyEqualityAndHash() {
        val minsk = Station("Minsk", 2100001)
        val brest = Station("Brest", 2100005)
        val second = 1_700_000_000_000L
        // Dates 999 ms apart give equal keys and 1000 ms apart do not, so times are compared at
        // whole seconds. Stations count as equal by value, not by being the same object.
        val key = TripKey(minsk, brest, Date(second))
        val sameSecond = TripKey(Station("Minsk", 2100001), brest, Date(second + 999))
        assertEquals(key, sameSecond)
        assertEquals(key.hashCode(), sameSecond.hashCode())
        assertNotEquals(key, TripKey(minsk, brest, Date(second + 1000)))

        // Swapping from and to keeps the hash code but breaks equality: the hash ignores the order
        // of the stations, while equals does not.
        val swapped = TripKey(brest, minsk, Date(second))
        assertEquals(key.hashCode(), swapped.hashCode())
        assertNotEquals(key, swapped)
    }

    @Test
    fun routeItemTimesAndFlags() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The integer flags read 1 as true and 0 and 2 as false. regional_economy counts as a
        // special train type.
        val item = RouteItem().with("fromTimeFormatted" to "2024-03-05 23:35:00",
            "toTimeFormatted" to "2024-03-06 10:20:00", "isFastTrain" to 1, "isEregPossible" to 0,
            "isClassTrain" to 2, "trainType" to "regional_economy")
        assertEquals(format.parse("2024-03-05 23:35:00"), item.fromTime)
        assertEquals(format.parse("2024-03-06 10:20:00")!!.time, item.toTimeMillis)
        assertTrue(item.isFastTrain)
        assertFalse(item.isEregPossible)
        assertFalse(item.isClassTrain)
        assertTrue(item.isSpecialTrainType)

        // A time with no date and an empty string both fail to parse, giving a null Date and 0
        // millis. regional_business is not special, while airport and city are.
        val broken = RouteItem().with("fromTimeFormatted" to "23:35", "toTimeFormatted" to "",
            "trainType" to "regional_business")
        assertNull(broken.fromTime)
        assertEquals(0L, broken.fromTimeMillis)
        assertEquals(0L, broken.toTimeMillis)
        assertFalse(broken.isSpecialTrainType)
        assertTrue(listOf("airport", "city").all { RouteItem().with("trainType" to it).isSpecialTrainType })
    }

    @Test
    fun stopNameCapitalisation() {
        // Runs of whitespace collapse to one space, and each word gets an upper-case first letter
        // with the rest in lower case. A hyphen does not start a new word.
        fun formatted(name: String) = Stop().with("station" to name).formattedStation
        assertEquals("New York", formatted("  NEW  york "))
        assertEquals("Minsk Passazhirsky", formatted("minsk\tPASSAZHIRSKY"))
        assertEquals("Orsha-tsentralnaya", formatted("ORSHA-TSENTRALNAYA"))
    }

    @Test
    fun stationsTripKeyAndStopsSurviveParcels() {
        val minsk = Station.parse("{Minsk|Minsk-Passazhirsky|Minsk|2100001}")!!
        val station = minsk.roundTrip(Station.CREATOR)
        assertEquals(listOf("Minsk", "2100001", "Minsk-Passazhirsky. Minsk"),
            listOf(station.code, station.key, station.displayName))

        val key = TripKey(minsk, Station("Brest", 2100005), Date(1_700_000_000_000L))
        val copy = key.roundTrip(TripKey.CREATOR)
        assertEquals(key, copy)
        assertEquals("Brest", copy.to.code)

        val stop = Stop().with("station" to "BARANOVICHI", "arrival" to "10:05", "departure" to "10:08",
            "waiting" to "3", "timeInWay" to 95)
        // A default Stop with no fields set comes before the filled one, so unset fields must also
        // survive the parcel.
        val stops = Stops().with("stops" to listOf(Stop(), stop)).roundTrip(Stops.CREATOR).stops
        assertEquals(2, stops.size)
        assertEquals(listOf("Baranovichi", "10:05", "10:08", "3", 95),
            stops[1].run { listOf(formattedStation, arrival, departure, waiting, timeInWay) })
    }

    @Test
    fun scheduleSurvivesParcel() {
        // The second cabin holds a PricesList with no prices, and that null list must still be
        // null after the parcel.
        val cabin = PricesMultiItem().with("pricesList" to PricesList().with("prices" to listOf(24.5f, 30f)),
            "places" to 120, "classService" to "2В", "name" to "2В")
        val item = RouteItem().with("trainNumber" to "705", "trainType" to "interregional_business",
            "fromTimeFormatted" to "2024-03-05 08:30:00", "duration" to "03:15", "trainDays" to "daily", "trainDaysExcept" to "except 1 Jan",
            "isFastTrain" to 1, "minPrice" to 24.5f,
            "places" to Places().with("places" to listOf(PlacesItem().with("priceMulti" to
                PricesMulti().with("items" to listOf(cabin, PricesMultiItem().with("pricesList" to PricesList())))))))
        val schedule = Schedule().with(
            "fromStation" to RouteStation().with("name" to "Minsk", "stationCodeExp" to 2100001),
            "toStation" to RouteStation().with("name" to "Brest", "stationCodeExp" to 2100005),
            "routes" to RouteList().with("routes" to listOf(item))).roundTrip(Schedule.CREATOR)

        assertEquals(listOf("Minsk", 2100001, "Brest", 2100005), listOf(schedule.fromStation.name,
            schedule.fromStation.stationCodeExp, schedule.toStation.name, schedule.toStation.stationCodeExp))
        val route = schedule.routes.routes.single()
        assertEquals(listOf("705", "interregional_business", item.fromTimeMillis, "03:15", "daily", "except 1 Jan", true),
            route.run { listOf(trainNumber, trainType, fromTimeMillis, duration, trainDays, trainDaysExcept, isFastTrain) })
        val cabins = route.places.places.single().priceMulti.items
        assertEquals(listOf("2В", 120, listOf(24.5f, 30f)),
            cabins[0].run { listOf(classService, places, pricesList.prices) })
        assertNull(cabins[1].pricesList.prices)
        // Intents refuse extras that report file descriptors.
        val extras = Bundle()
        // Every nested Parcelable goes into one Bundle under its index. hasFileDescriptors must
        // stay false for the Bundle to be usable as extras.
        listOf(schedule, schedule.routes, route, route.places, route.places.places[0], route.places.places[0].priceMulti,
            schedule.fromStation, cabins[0], cabins[0].pricesList).forEachIndexed { i, it -> extras.putParcelable("$i", it) }
        assertFalse(extras.hasFileDescriptors())
    }
}
