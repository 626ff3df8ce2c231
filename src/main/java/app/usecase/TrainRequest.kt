/*
 * Wraps the train endpoint: fetchTrains returns the API's Single unchanged, without subscribing to
 * it or applying a scheduler.
 */
package app.usecase

import app.core.task.ExecutorTask
import app.model.RouteData
import app.network.api.RwServiceApi
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.RequestBody

class TrainRequest(executor: Scheduler, private val rwServiceApi: RwServiceApi)
  : ExecutorTask(executor) {

  fun fetchTrains(requestBody: RequestBody): Single<RouteData> {
    return rwServiceApi.postTrain(requestBody)
  }
}
