/*
 * Presenter contract over an untyped view, adding no methods.
 */
package app.presenter.contract

import core.presenter.Presenter

interface PlainPresenter : Presenter<Any>
