/*
 * Presenter over an untyped view that fulfils SchedulePresenter with base behaviour only.
 */
package app.presenter.impl

import app.presenter.contract.SchedulePresenter
import biz.misano.base.presenter.impl.BasePresenterImpl

class AboutPresenterImpl : BasePresenterImpl<Any>(), SchedulePresenter
