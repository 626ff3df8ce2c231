/*
 * Fetches the schedule of one train or thread for a date by posting a form through Retrofit on the
 * IO scheduler, then hands the result or error to the attached DetailView. Every view callback is
 * guarded by isViewAttached, so a detached view simply misses it.
 */
package app.presenter.impl

import app.network.RetrofitProvider
import app.presenter.contract.Train
import app.search.callback.DetailView
import app.usecase.TrainRequest
import biz.misano.base.presenter.impl.BasePresenterImpl
import core.rx.RxUtil
import core.rx.SingleSchedulerTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleSearchPresenterImpl : BasePresenterImpl<DetailView>(), Train {
    override fun loadSchedule(trainThread: String, dateSearch: Date, isThread: Boolean) {
        val service = RetrofitProvider
                .createRwServiceApi()

        val locale = Locale.getDefault()
        val dateFormat = "yyyy-MM-dd"
        val urlDateFormat = SimpleDateFormat(dateFormat, locale)
        // Uses the same yyyy-MM-dd form as the route search, in the default locale.
        val localeDate = urlDateFormat.format(dateSearch)

        // isThread picks the field name. With isThread true and identifier X, the form holds
        // thread=X; otherwise it holds train=X.
        val formBody = FormBody.Builder()
                .add("lang", locale.language)
                .add(if (isThread) "thread" else "train", trainThread)
                .add("date", localeDate)
                .build()

        val request = TrainRequest(Schedulers.io(), service)

        // A null detail is skipped without notifying the view. Any error is printed and passed to
        // the view as the raw Throwable, unlike the scoreboard's fixed error code.
        request.fetchTrains(formBody)
                .compose(SingleSchedulerTransformer.create())
                .compose(RxUtil.applyProgressSingle(loadingConsumer(), completeAction()))
                .subscribe({ detailInfo ->
                    if (detailInfo != null && isViewAttached) {
                        view!!.onValue(detailInfo)
                        view!!.onEmpty()
                    }
                }, { e ->
                    e.printStackTrace()
                    if (isViewAttached) view!!.onError(e)
                })
    }

    private fun completeAction(): Action {
        return Action {
            if (isViewAttached) {
                view!!.onComplete()
            }
        }
    }

    private fun loadingConsumer(): Consumer<Disposable> {
        return Consumer { _ ->
            if (isViewAttached) {
                view!!.onCancel()
            }
        }
    }

}
