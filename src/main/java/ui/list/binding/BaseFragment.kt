package ui.list.binding

import android.os.Bundle
import android.view.View
import core.presenter.Presenter
import dagger.android.support.DaggerAppCompatDialogFragment

/**
 * Base for presenter-driven dialog fragments, the dialog twin of PresenterFragment. The fragment
 * itself is handed to the presenter as V, so each subclass must implement V.
 */
abstract class BaseFragment<P : Presenter<in V>, V> : DaggerAppCompatDialogFragment() {

    lateinit var presenter: P

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast is unchecked. A subclass that does not implement V fails only when the
        // presenter uses it as V.
        presenter.attachView(this as V)
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView(), so the presenter lets go of this view first.
        presenter.detachView()
        super.onDestroyView()
    }
}
