/*
 * Base activity that inflates the layout its subclass supplies and ties the presenter's view to
 * the activity's lifecycle. The presenter attaches the activity as its view whenever content is
 * set and detaches it in onDestroy.
 */
package biz.misano.base.ui.activity

import android.os.Bundle
import android.support.annotation.LayoutRes
import app.core.callback.ResultMarker
import core.presenter.Presenter
import dagger.android.support.DaggerAppCompatActivity

abstract class AbstractActivity<P : Presenter<in V>, in V> : DaggerAppCompatActivity(), ResultMarker {

    /**
     * Must be assigned before onCreate sets the content, because setContentView calls attachView
     * on it.
     */
    lateinit var presenter: P
    @get:LayoutRes
    protected abstract val layoutId: Int
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = this.layoutId
        // A zero or negative layoutId skips setContentView, so this class then never attaches the
        // presenter.
        if (layoutId > 0) {
            setContentView(layoutId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(layoutResID)
        // Unchecked cast: the activity itself is the view, so a concrete subclass must implement
        // V.
        presenter.attachView(this as V)
    }
}
