/*
 * A presenter with no members of its own, combining BasePresenterImpl<StationListener> with
 * TrainPresenter.
 */
package app.presenter.impl

import app.presenter.contract.TrainPresenter
import app.search.callback.StationListener
import biz.misano.base.presenter.impl.BasePresenterImpl

class SearchPresenterImpl : BasePresenterImpl<StationListener>(), TrainPresenter
