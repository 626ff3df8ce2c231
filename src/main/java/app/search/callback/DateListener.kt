/*
 * Callback contract whose implementers receive a new Date through onDateChanged.
 */
package app.search.callback

import app.core.callback.ResultMarker
import java.util.Date

interface DateListener : ResultMarker {
    fun onDateChanged(date: Date)
}
