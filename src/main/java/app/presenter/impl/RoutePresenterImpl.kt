/*
 * Holds the route search state, meaning the departure and arrival stations and a date, and turns
 * it into a form-encoded route request sent through Retrofit on the IO scheduler. The setters only
 * store values; setRoute and setDate also echo them to the view. search and swapStations need both
 * stations to be set and otherwise report NO_STATION. Methods that use view!! need an attached
 * view, while the Rx callbacks check isViewAttached first.
 */
package app.presenter.impl

import app.model.Station
import app.model.TripKey
import app.network.RetrofitProvider
import app.presenter.contract.SearchPresenter
import app.search.callback.SearchView
import app.usecase.RouteRequest
import biz.misano.base.presenter.impl.BasePresenterImpl
import core.rx.RxUtil
import core.rx.SingleSchedulerTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RoutePresenterImpl : BasePresenterImpl<SearchView>(), SearchPresenter {
    private fun completeAction(): Action {
        return Action {
            if (isViewAttached) view!!.onComplete()
        }
    }

    private var departure: Station? = null
    private var arrival: Station? = null
    private var departureName: String = ""
    private var arrivalName: String = ""
    /**
     * Defaults to the moment the presenter is created, so a search made without setDate uses that
     * day.
     */
    private var date: Date = Date(System.currentTimeMillis())

    override fun setRoute(departure: Station, arrival: Station) {
        // store station values
        this.departure = departure
        this.arrival = arrival
        // store station names
        departureName = departure.code
        // Both names are taken from the station codes, and those codes are what the view receives.
        arrivalName = arrival.code
        view!!.onRouteSelected(departureName, arrivalName)
    }

    override fun setArrival(station: Station) {
        arrival = station
    }

    override fun setDeparture(station: Station) {
        departure = station
    }

    override fun setDate(date: Date) {
        this.date = date
        view!!.showDate(date)
    }

    override fun search() {
        view!!.hideLoading()
        // Both stations must be non-null. The return inside skips the NO_STATION error at the end.
        departure?.let { dep ->
            arrival?.let { arr ->
                val tripKey = TripKey(dep, arr, date)
                val departureStation = tripKey.from
                val arrivalStation = tripKey.to
                val tripDate = tripKey.date

                val depCode = departureStation.code
                val arrCode = arrivalStation.code

                val depExp = departureStation.getKey()
                val arrExp = arrivalStation.getKey()

                val service = RetrofitProvider
                        .createRwServiceApi()

                val locale = Locale.getDefault()
                // yyyy-MM-dd gives a four-digit year, two-digit month and two-digit day joined by
                // hyphens, whatever the locale's usual ordering.
                val dateFormat = "yyyy-MM-dd"
                val urlDateFormat = SimpleDateFormat(dateFormat, locale)
                val localeDate = urlDateFormat.format(tripDate)
                // The form carries the device language, the date, and for each end of the trip its
                // station code and its getKey value.
                val formBody = FormBody.Builder()
                        .add("lang", locale.language)
                        .add("date", localeDate)
                        .add("from", depCode)
                        .add("from_exp", depExp)
                        .add("to", arrCode)
                        .add("to_exp", arrExp)
                        .build()

                val request = RouteRequest(Schedulers.io(), service)
                // Results and errors go to SearchResponseConsumer and ErrorConsumer, each of which
                // is given this presenter.
                request.fetchRoutes(formBody)
                        .compose(SingleSchedulerTransformer.create())
                        .compose(RxUtil.applyProgressSingle(loadingConsumer(), completeAction()))
                        .subscribe(SearchResponseConsumer(this), ErrorConsumer(this))
                return
            }
        }
        view!!.onError(SearchView.SearchError.NO_STATION)
    }

    override fun setDepartureName(station: String) {
        departureName = station
    }

    override fun setArrivalName(station: String) {
        arrivalName = station
    }

    /**
     * After either station is cleared, search and swapStations report NO_STATION until it is set
     * again.
     */
    override fun clearArrival() {
        arrival = null
    }

    /**
     * Swaps only when both stations are set. With departure A and arrival B, the result is
     * departure B and arrival A, and the view receives (B, A).
     */
    override fun swapStations() {
        departure?.let { dep ->
            arrival?.let { arr ->
                departure = arr
                arrival = dep
                view!!.onStationsSelected(arr, dep)
                return
            }
        }
        view!!.onError(SearchView.SearchError.NO_STATION)
    }

    /**
     * A new ShowProgressConsumer is created for each request.
     */
    private fun loadingConsumer(): Consumer<Disposable> = ShowProgressConsumer(this)

    override fun clearDeparture() {
        departure = null
    }

}
