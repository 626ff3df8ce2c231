/*
 * Concrete toolbar activity whose only addition is the master-detail layout it returns for
 * AbstractActivity.onCreate to inflate.
 */
package biz.misano.base.ui.activity

import android.support.annotation.LayoutRes
import app.core.callback.ResultMarker
import biz.misano.base.R
import core.presenter.Presenter

class MasterDetailActivity<P : Presenter<in V>, in V> : ToolbarActivity<P, V>() {
    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.activity_master_detail
}
