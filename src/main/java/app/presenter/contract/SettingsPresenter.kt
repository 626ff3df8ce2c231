/*
 * Presenter contract over an untyped view, adding nothing to Presenter.
 */
package app.presenter.contract

import core.presenter.Presenter

interface SettingsPresenter : Presenter<Any>
