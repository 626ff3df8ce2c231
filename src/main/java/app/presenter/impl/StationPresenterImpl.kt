/*
 * Presenter for a TrainView that uses only the base implementation.
 */
package app.presenter.impl

import app.presenter.contract.StationPresenter
import app.search.callback.TrainView
import biz.misano.base.presenter.impl.BasePresenterImpl

class StationPresenterImpl : BasePresenterImpl<TrainView>(), StationPresenter
