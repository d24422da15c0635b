package com.symelio.tcell.di

import android.content.Context

/**
 * The addresses of the content servers (the portal's promo banners, the chat backgrounds), kept as
 * EndpointUrlProviderByPrefs keeps the messenger's: a URL chosen in the preferences file
 * "content_url" wins over the app's own.
 */
object ContentUrlByPrefs {
    const val CONTENT_URL_PREFS_NAME = "content_url"
    const val BANNERS_URL_CHOSEN = "BANNERS_URL_CHOSEN"
    const val CHAT_BACKGROUNDS_URL_CHOSEN = "CHAT_BACKGROUNDS_URL_CHOSEN"

    fun getChosenOrDefault(context: Context, key: String, default: String): String =
        context.getSharedPreferences(CONTENT_URL_PREFS_NAME, Context.MODE_PRIVATE).getString(key, null) ?: default
}
