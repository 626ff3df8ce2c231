package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers in the device's default locale and time zone.
 */
object DateFormatter {

    /**
     * A new SimpleDateFormat per call, so it is safe from any thread.
     */
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Midnight at the start of today.
     */
    fun todayDate(): Date = startOfDay(0)

    /**
     * Midnight at the start of tomorrow.
     */
    fun tomorrowDate(): Date = startOfDay(1)

    private fun startOfDay(daysFromToday: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DAY_OF_YEAR, daysFromToday)
        return calendar.time
    }
}
