/*
 * A presenter with no members of its own, combining BasePresenterImpl<Any> with AboutPresenter.
 */
package app.presenter.impl

import app.presenter.contract.AboutPresenter
import biz.misano.base.presenter.impl.BasePresenterImpl

class FavoritesPresenterImpl : BasePresenterImpl<Any>(), AboutPresenter
