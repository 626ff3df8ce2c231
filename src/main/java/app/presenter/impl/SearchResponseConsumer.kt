/*
 * Hands a non-null schedule to the attached view, then calls onError with NO_DIRECT_COMMUNICATION
 * if it has no routes and onEmpty otherwise; a null schedule or no view means nothing happens.
 */
package app.presenter.impl

import app.model.Schedule
import app.search.callback.SearchView
import io.reactivex.functions.Consumer

internal class SearchResponseConsumer(private val presenter: RoutePresenterImpl) : Consumer<Schedule> {
    
    override fun accept(schedule: Schedule?) {

        if (schedule != null && presenter.isViewAttached) {
            presenter.view!!.onValue(schedule)
            if (schedule.hasNoRoutes()) {
                presenter.view!!.onError(SearchView.SearchError.NO_DIRECT_COMMUNICATION)
            } else {
                presenter.view!!.onEmpty()
            }
        }
    }
}
