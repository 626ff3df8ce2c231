/*
 * Wraps the route endpoint: fetchRoutes returns the API's Single as is, without subscribing to it
 * or choosing a scheduler.
 */
package app.usecase

import app.core.task.ExecutorTask
import app.model.Schedule
import app.network.api.RwServiceApi
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.RequestBody

class RouteRequest(executor: Scheduler, private val rwServiceApi: RwServiceApi)
  : ExecutorTask(executor) {

  fun fetchRoutes(requestBody: RequestBody): Single<Schedule> {
    return rwServiceApi.postRoute(requestBody)
  }
}
