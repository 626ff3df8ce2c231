/*
 * Contract for loading a schedule by train or thread identifier and date.
 */
package app.presenter.contract

import app.search.callback.DetailView
import core.presenter.Presenter
import java.util.Date

interface Train : Presenter<DetailView> {
    fun loadSchedule(trainThread: String, dateSearch: Date, isThread: Boolean)
}
