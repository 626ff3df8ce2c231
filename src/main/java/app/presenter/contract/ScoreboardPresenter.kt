/*
 * Contract for loading a train list from an expression, and refreshing it.
 */
package app.presenter.contract

import app.search.callback.TrainListView
import core.presenter.Presenter

interface ScoreboardPresenter : Presenter<TrainListView> {

    fun setExpression(exp: String)

    fun refresh()

}
