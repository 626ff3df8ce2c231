package core.presenter

/**
 * A presenter serves one view at a time: attachView hands it the view, detachView lets it go.
 */
interface Presenter<V> {
    fun attachView(view: V)

    fun detachView()
}
