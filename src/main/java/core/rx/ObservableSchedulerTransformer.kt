/*
 * Puts the io-subscribe and main-thread-observe pair into one transformer, so a stream gets both
 * through a single compose call.
 */
package core.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on the io scheduler and delivers results on Android's main thread.
 */
class ObservableSchedulerTransformer<T> private constructor() : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * Each call builds a new instance, and the private constructor makes this the only way to
         * get one.
         */
        fun <T> create(): ObservableSchedulerTransformer<T> = ObservableSchedulerTransformer()
    }
}
