package biz.misano.base.ui.activity

import android.support.annotation.LayoutRes
import app.core.callback.ResultMarker
import biz.misano.base.R
import biz.misano.base.presenter.Presenter

/**
 * The layout must contain R.id.toolbar, which ToolbarActivity looks up in onCreate.
 */
class MasterDetailActivity<P : Presenter<in V>, in V : ResultMarker> : ToolbarActivity<P, V>() {
    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_master_detail
    }
}
