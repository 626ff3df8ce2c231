/*
 * Presenter contract with an untyped view and no extra methods.
 */
package app.presenter.contract

import core.presenter.Presenter

interface AboutPresenter : Presenter<Any>
