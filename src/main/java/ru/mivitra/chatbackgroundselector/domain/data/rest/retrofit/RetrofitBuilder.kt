/*
 * Builds the RetrofitApi for the backgrounds request: buildRestApi hands the caller's OkHttp
 * builder to buildRetrofit, which takes the base URL from Koin, adds Gson and RxJava2 support and
 * attaches the client createHttpClient finishes.
 */
package ru.mivitra.chatbackgroundselector.domain.data.rest.retrofit

import com.facebook.stetho.okhttp3.StethoInterceptor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder : KoinComponent{
   /**
    * Connect, read and write timeouts, each in seconds.
    */
   private const val TIMEOUT_CONNECT = 10L
   private const val TIMEOUT_READ = 10L
   private const val TIMEOUT_WRITE = 10L
   fun buildRestApi(okhttpBuilder: OkHttpClient.Builder): RetrofitApi {
      return buildRetrofit(okhttpBuilder).create(RetrofitApi::class.java)
   }
   private fun buildRetrofit(okhttpBuilder: OkHttpClient.Builder): Retrofit{
      // Resolved from Koin under the name chatBackgroundBaseUrl on first read, which is the
      // baseUrl call below; Koin throws if nothing has that name, and Retrofit rejects a URL whose
      // path lacks a trailing slash.
      val baseUrl: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<String>(qualifier = named("chatBackgroundBaseUrl")) }
      return Retrofit.Builder()
         .baseUrl(baseUrl)
         .addConverterFactory(GsonConverterFactory.create())
         .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
         .client(createHttpClient(okhttpBuilder))
         .build()
   }
   private fun createHttpClient(okhttpBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()): OkHttpClient{
      // Adds to and builds the given builder, so reusing one builder adds the interceptors again.
      return okhttpBuilder
         .addInterceptor(createHttpLogging())
         .addNetworkInterceptor(StethoInterceptor())
         .connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
         .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
         .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
         .build()
   }
   private fun createHttpLogging() = HttpLoggingInterceptor()
}
