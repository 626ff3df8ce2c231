package biz.misano.base.presenter.impl

import core.presenter.Presenter

/**
 * Holds at most one view. Attaching again replaces it, and detachView clears it so getView returns
 * null.
 */
open class BasePresenterImpl<V> : Presenter<V> {

    var view: V? = null
        private set

    class ViewNotAttachedException() : RuntimeException("Please call Presenter.attachView(BaseView) before" + " requesting data to the Presenter")

    override fun attachView(view: V) {
        this.view = view
    }

    /**
     * Get the attached view. You should always call [isViewAttached] to check if the view is
     * attached to avoid null pointer exceptions.
     */
    val isViewAttached: Boolean
        get() = view != null

    override fun detachView() {
        this.view = null
    }
}
