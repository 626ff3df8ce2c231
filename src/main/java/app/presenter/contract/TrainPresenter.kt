/*
 * Presenter contract whose view is a StationListener; it adds no methods.
 */
package app.presenter.contract

import app.search.callback.StationListener
import core.presenter.Presenter

interface TrainPresenter : Presenter<StationListener>
