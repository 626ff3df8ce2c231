/*
 * Passes a newly set date straight to the attached DateListener. If no view is attached, the date
 * is dropped, not stored.
 */
package app.presenter.impl

import app.presenter.contract.DatePresenter
import app.search.callback.DateListener
import biz.misano.base.presenter.impl.BasePresenterImpl
import java.util.Date

class DatePresenterImpl : BasePresenterImpl<DateListener>(), DatePresenter {

    override fun setDate(date: Date) {
        if (isViewAttached) {
            view!!.onDateChanged(date)
        }
    }

}
