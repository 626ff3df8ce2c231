/*
 * Declares the two POST endpoints; their paths resolve against the Retrofit base URL.
 */
package app.network.api

import app.model.RouteData
import app.model.Schedule
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface RwServiceApi {

  @POST("route")
  fun postRoute(@Body requestBody: RequestBody): Single<Schedule>

  @POST("train")
  fun postTrain(@Body requestBody: RequestBody): Single<RouteData>
}
