/*
 * Presenter contract whose view is a StationView; it adds no methods.
 */
package app.presenter.contract

import app.search.callback.StationView
import core.presenter.Presenter

interface TimetablePresenter : Presenter<StationView>
