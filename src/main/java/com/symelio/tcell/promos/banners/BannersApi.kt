/*
 * Declares a Retrofit GET request that returns the slider list for one language id as an RxJava
 * Single.
 */
package com.symelio.tcell.promos.banners

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface BannersApi {

    @GET("wallet/sliders")
    fun getList(
        @Query("lang_id") langId: Int
    ): Single<List<BannersApiResponse>>

    companion object {
        const val BASE_URL = "https://mobile-portal.example/"
    }
}
