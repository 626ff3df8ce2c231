/*
 * Contract for the route search screen. Callers set or clear the departure and arrival stations,
 * their names and the date, may swap the stations, and then call search.
 */
package app.presenter.contract

import app.model.Station
import app.search.callback.SearchView
import core.presenter.Presenter
import java.util.Date

interface SearchPresenter : Presenter<SearchView> {

    fun setRoute(departure: Station, arrival: Station)

    fun setArrival(station: Station)

    fun setDeparture(station: Station)

    fun setArrivalName(station: String)

    fun setDate(date: Date)

    fun search()

    fun setDepartureName(station: String)

    fun swapStations()

    fun clearArrival()

    fun clearDeparture()

}
