/*
 * Presenter over an untyped view that uses only the base implementation.
 */
package app.presenter.impl

import app.presenter.contract.PlainPresenter
import biz.misano.base.presenter.impl.BasePresenterImpl

class PlainPresenterImpl : BasePresenterImpl<Any>(), PlainPresenter
