package core.rx

import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Progress hooks for streams: onSubscribe runs when the stream is subscribed, onEnd once it ends
 * by completion, error or disposal.
 */
object RxUtil {

    fun <T> applyProgressObservable(onSubscribe: Consumer<Disposable>, onEnd: Action): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.doOnSubscribe(onSubscribe).doFinally(onEnd)
        }
    }

    fun <T> applyProgressSingle(onSubscribe: Consumer<Disposable>, onEnd: Action): SingleTransformer<T, T> {
        return SingleTransformer { upstream ->
            upstream.doOnSubscribe(onSubscribe).doFinally(onEnd)
        }
    }
}
