/*
 * Presenter for a StationView with no behaviour beyond the base implementation.
 */
package app.presenter.impl

import app.presenter.contract.TimetablePresenter
import app.search.callback.StationView
import biz.misano.base.presenter.impl.BasePresenterImpl

class TimetablePresenterImpl : BasePresenterImpl<StationView>(), TimetablePresenter
