package app.usecase

import app.core.task.ExecutorTask
import app.model.RouteData
import app.network.api.RwServiceApi
import f.a.o
import f.a.p
import okhttp3.RequestBody

class TrainRequest(executor: o, private val rwServiceApi: RwServiceApi)
  : ExecutorTask(executor) {

  /**
   * Returns the API's stream as is, with no operators added.
   */
  fun fetchTrains(requestBody: RequestBody): p<RouteData> {
    return rwServiceApi.postTrain(requestBody)
  }
}
