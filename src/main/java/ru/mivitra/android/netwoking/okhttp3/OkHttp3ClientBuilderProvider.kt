package ru.mivitra.android.netwoking.okhttp3

import okhttp3.OkHttpClient

/**
 * Provides OkHttpClient.Builder for http network client
 */
interface OkHttp3ClientBuilderProvider {

    fun provide(): OkHttpClient.Builder
}
