/*
 * Builds the Retrofit banners client over a given OkHttp client and base URL, and keeps one
 * service per process. getInstance creates that single service. Reading api then builds the
 * Retrofit proxy on first access under a class-wide lock, so callers need not call init first.
 */
package com.symelio.tcell.promos.banners

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BannersApiService(
    private val okHttpClient: OkHttpClient,
    private val baseUrl: String
) {

    /**
     * Null until init runs; the api getter fills it on demand.
     */
    private var apiOrNull: BannersApi? = null

    val api: BannersApi
        get() {
            // Locks on the class object, the same monitor getInstance uses, so every instance
            // shares one lock.
            synchronized(BannersApiService::class) {
                if (apiOrNull == null) {
                    init()
                }
            }
            return apiOrNull
                ?: throw IllegalStateException("Banners API is not initialized")
        }

    /**
     * Calling this again replaces the existing proxy with a newly built one.
     */
    fun init() {
        apiOrNull = createApi(baseUrl)
    }

    private fun createApi(baseUrl: String): BannersApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
            .create(BannersApi::class.java)
    }

    companion object {
        private fun createGson(): Gson {
            return GsonBuilder()
                .setDateFormat("ddMMyyyyHHmmss")
                .create()
        }

        private var _instance: BannersApiService? = null

        fun getInstance(okHttpClient: OkHttpClient, baseUrl: String): BannersApiService {
            // The unlocked read skips locking once an instance exists, and the locked re-read
            // stops two threads from creating separate services. After the first call, the
            // arguments are ignored.
            return _instance ?: synchronized(BannersApiService::class) {
                _instance ?: BannersApiService(okHttpClient, baseUrl).also { _instance = it }
            }
        }
    }
}
