/*
 * Presenter contract over an untyped view with no methods of its own.
 */
package app.presenter.contract

import core.presenter.Presenter

interface SchedulePresenter : Presenter<Any>
