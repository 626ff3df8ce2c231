package app.network.api

import app.model.RouteData
import app.model.Schedule
import f.a.p
import okhttp3.RequestBody
import retrofit2.b.l
import retrofit2.http.Body

/**
 * RetrofitProvider creates the implementation; each call sends a raw request body.
 */
interface RwServiceApi {

  @l("route")
  fun postRoute(@Body requestBody: RequestBody): p<Schedule>

  @l("train")
  fun postTrain(@Body requestBody: RequestBody): p<RouteData>
}
