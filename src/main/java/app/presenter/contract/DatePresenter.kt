/*
 * Presenter contract that pushes a chosen date to a DateListener.
 */
package app.presenter.contract

import app.search.callback.DateListener
import core.presenter.Presenter
import java.util.Date

interface DatePresenter : Presenter<DateListener> {

    fun setDate(date: Date)

}
