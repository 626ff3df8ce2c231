package app.presenter.impl

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Runs with the subscription's Disposable, which it ignores; it only shows the loading indicator.
 */
internal class ShowProgressConsumer(private val presenter: RoutePresenterImpl) : Consumer<Disposable> {

    override fun accept(d: Disposable?) {

        // Checked first so nothing is called on a detached view.
        if (presenter.isViewAttached) {
            presenter.view!!.onCancel()
        }
    }
}
