/*
 * Takes a Toolbar from the subclass layout, installs it as the support action bar, and offers
 * setters for its title and subtitle.
 */
package biz.misano.base.ui.activity

import android.os.Bundle
import android.support.v7.widget.Toolbar
import app.core.callback.ResultMarker
import biz.misano.base.R
import core.presenter.Presenter

abstract class ToolbarActivity<P : Presenter<in V>, in V> : AbstractActivity<P, V>() {

    private lateinit var toolbar: Toolbar

    /**
     * Only valid after onCreate; before that the lateinit toolbar throws on access.
     */
    fun updateSubTitle(subTitle: String) {
        toolbar.subtitle = subTitle
    }

    fun updateTitle(title: String) {
        toolbar.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate has set the layout, so that layout must contain a Toolbar with
        // id toolbar.
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
    }
}
