/*
 * Loads a train board for an expression by scraping a web page on the IO scheduler, then reports
 * progress, results and failures to the attached TrainListView. setExpression stores the
 * expression so refresh can repeat the same request. Each call starts a new, independent
 * subscription.
 */
package app.presenter.impl

import app.presenter.contract.ScoreboardPresenter
import app.search.callback.TrainListView
import app.usecase.TrainScraper
import biz.misano.base.presenter.impl.BasePresenterImpl
import core.rx.ObservableSchedulerTransformer
import core.rx.RxUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ExpressionPresenterImpl : BasePresenterImpl<TrainListView>(), ScoreboardPresenter {
    /**
     * Set only by setExpression, so calling refresh first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exp: String

    private fun completeAction(): Action {
        return Action {
            if (isViewAttached) view!!.onComplete()
        }
    }

    private fun loadingConsumer(): Consumer<Disposable> {
        return Consumer { _ ->
            if (isViewAttached) {
                view!!.onCancel()
            }
        }
    }

    override fun setExpression(exp: String) {
        this.exp = exp
        val locale = Locale.getDefault()
        val language = locale.language
        // The base comes from the trains.site.url system property or its default. For language en
        // and expression abc, the URL ends in en/tablo/?set_exp=abc.
        val url = System.getProperty("trains.site.url", "https://rasp.rw.by/") + language + "/tablo/?set_exp=" + exp
        TrainScraper(Schedulers.io(), url)
                .scrapeTrains()
                .compose(ObservableSchedulerTransformer.create())
                .compose(RxUtil.applyProgressObservable(loadingConsumer(), completeAction()))
                .subscribe({ items ->
                    if (items != null && isViewAttached) {
                        view!!.showNoResults()
                        view!!.onValue(items)
                        view!!.onEmpty()
                    }
                }, {
                    // Every failure is reported as NO_CONNECTION, whatever its cause.
                    if (isViewAttached) {
                        view!!.onError(TrainListView.ListError.NO_CONNECTION)
                    }
                })
    }

    override fun refresh() {
        setExpression(exp)
    }

}
