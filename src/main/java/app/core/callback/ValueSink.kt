/*
 * Declares a callback that reports a value, an empty result, an error, a cancellation or
 * completion.
 */
package app.core.callback

interface ValueSink<T, U> : ResultMarker {
  fun onValue(value: T)
  fun onEmpty()
  fun onError(error: U)
  fun onCancel()
  fun onComplete()
}
