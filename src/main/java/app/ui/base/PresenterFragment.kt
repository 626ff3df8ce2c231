/*
 * Ties a presenter to this fragment's view lifetime: onViewCreated attaches the fragment, cast to
 * the view type V, and onDestroyView detaches it before the superclass tears down the view. A
 * disposable container is made on each attach and disposed in onDestroy, and presenter must be set
 * before the view is created.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import core.presenter.Presenter
import app.core.callback.ResultMarker
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable

abstract class PresenterFragment<P : Presenter<in V>, V> : DaggerFragment(), ResultMarker {

    lateinit var presenter: P

    private var disposables: CompositeDisposable? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        disposables = CompositeDisposable()
    }

    override fun onDestroy() {
        disposables!!.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching first stops the presenter from reaching views that are about to be torn down.
        presenter.detachView()
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses must implement V for this cast to hold.
        presenter.attachView(this as V)
    }

    open fun clearViews() {}
}
