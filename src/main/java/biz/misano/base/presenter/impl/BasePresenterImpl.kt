package biz.misano.base.presenter.impl

import app.core.callback.ResultMarker
import biz.misano.base.presenter.Presenter

/**
 * Holds at most one view. Attaching again replaces it, and detachView clears it so getView returns
 * null.
 */
open class BasePresenterImpl<V : ResultMarker> : Presenter<V> {

    private var view: V? = null

    class ViewNotAttachedException() : RuntimeException("Please call Presenter.attachView(BaseView) before" + " requesting data to the Presenter")

    override fun attachView(view: V) {
        this.view = view
    }

    /**
     * Get the attached view. You should always call [isViewAttached] to check if the view is
     * attached to avoid null pointer exceptions.
     */
    fun getView(): V? {
        return view
    }

    fun isViewAttached(): Boolean {
        return view != null
    }

    override fun detachView() {
        this.view = null
    }
}
