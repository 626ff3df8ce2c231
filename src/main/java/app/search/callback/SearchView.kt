/*
 * Contract for the search screen. It receives Schedule values through ValueSink, with SearchError
 * as the failure type, and adds calls that show the chosen stations, route and date and hide the
 * loading indicator.
 */
package app.search.callback

import app.core.callback.ValueSink
import app.model.Schedule
import app.model.Station
import java.util.Date

interface SearchView : ValueSink<Schedule,SearchView.SearchError> {
    enum class SearchError { NO_CONNECTION, BAD_RESPONSE, NO_STATION, NO_DIRECT_COMMUNICATION }
    fun onStationsSelected(departureStation: Station, arrivalStation: Station)
    fun onRouteSelected(departureName: String, arrivalName: String)
    fun showDate(date: Date)
    fun hideLoading()
}
