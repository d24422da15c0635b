/*
 * Gson model for one slider entry, where each property reads the snake_case JSON key named in its
 * annotation.
 */
package com.symelio.tcell.promos.banners

import com.google.gson.annotations.SerializedName

data class BannersApiResponse(
    @SerializedName("slider_id") val id: Long,
    @SerializedName("redirect_path") val redirectUrl: String,
    @SerializedName("slider_path") val imageUrl: String,
    @SerializedName("order_num") val order: Int,
    @SerializedName("lang_id") val langId: Int
)
