/*
 * Receives train lists through ValueSink, has ListError as its failure type, and has a separate
 * call for an empty result.
 */
package app.search.callback

import app.core.callback.ValueSink
import app.model.TrainInfo

interface TrainListView : ValueSink<List<TrainInfo>,TrainListView.ListError> {
    fun showNoResults()


    enum class ListError {
        NO_CONNECTION
    }

}
