/*
 * Gives preference screens the same presenter wiring: the presenter is attached in onViewCreated
 * once the preference view exists and detached in onDestroyView ahead of the superclass teardown.
 * Injection happens in InjectingPreferenceFragment's onAttach, which runs before the disposable
 * container is made here; onDestroy disposes it after the superclass finishes.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import core.presenter.Presenter
import app.core.callback.ResultMarker
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.CompositeDisposable

abstract class PresenterPreferenceFragment<P: Presenter<in V>, V> : InjectingPreferenceFragment(), ResultMarker, HasSupportFragmentInjector {

    lateinit var presenter: P

    private var disposables: CompositeDisposable? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        disposables = CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables!!.dispose()
    }

    override fun onDestroyView() {
        // Detaching first stops the presenter from reaching preference views that are about to be
        // torn down.
        presenter.detachView()
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this as V)
    }

}
