package app.usecase

import app.core.task.ExecutorTask
import app.model.Schedule
import app.network.api.RwServiceApi
import f.a.o
import f.a.p
import okhttp3.RequestBody

class RouteRequest(executor: o, private val rwServiceApi: RwServiceApi)
  : ExecutorTask(executor) {

  /**
   * Returns the API's stream as is, with no operators added.
   */
  fun fetchRoutes(requestBody: RequestBody): p<Schedule> {
    return rwServiceApi.postRoute(requestBody)
  }
}
