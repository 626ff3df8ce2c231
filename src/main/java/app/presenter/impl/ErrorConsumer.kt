/*
 * Handles a stream error by printing its stack trace, then, only while a view is attached,
 * reporting BAD_RESPONSE to it.
 */
package app.presenter.impl

import app.search.callback.SearchView
import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val presenter: RoutePresenterImpl) : Consumer<Throwable> {
    
    override fun accept(e: Throwable) {
        
        e.printStackTrace()
        
        if (presenter.isViewAttached) {
            presenter.view!!.onError(SearchView.SearchError.BAD_RESPONSE)
        }
    }
}
