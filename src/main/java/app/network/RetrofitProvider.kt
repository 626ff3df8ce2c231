/*
 * Builds the HTTP client and Retrofit instance behind the service API. Every call to
 * createRwServiceApi builds a new OkHttp client and Retrofit, with NetworkInterceptor added to
 * each client. Responses are parsed from XML and calls are returned as RxJava 2 types.
 */
package app.network

import app.network.api.RwServiceApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

object RetrofitProvider {

  fun createRwServiceApi(): RwServiceApi = createRetrofit().create(RwServiceApi::class.java)

  private fun createRetrofit(): Retrofit {
    // Each timeout is 90000 milliseconds, that is 90 seconds, for connect, read and write.
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(90000L, TimeUnit.MILLISECONDS)
        .readTimeout(90000L, TimeUnit.MILLISECONDS)
        .writeTimeout(90000L, TimeUnit.MILLISECONDS)
        .addInterceptor(NetworkInterceptor())
        .build()
    return Retrofit.Builder()
        .baseUrl(System.getProperty("trains.api.url", "http://api.example/"))
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(SimpleXmlConverterFactory.create())
        .build()
  }
}
