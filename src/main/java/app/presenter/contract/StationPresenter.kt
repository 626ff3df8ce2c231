/*
 * Presenter contract whose view is a TrainView; it adds no methods.
 */
package app.presenter.contract

import app.search.callback.TrainView
import core.presenter.Presenter

interface StationPresenter : Presenter<TrainView>
