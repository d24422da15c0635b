/*
 * Supplies a new, unconfigured OkHttpClient.Builder on every call.
 */
package ru.mivitra.android.netwoking.okhttp3

import okhttp3.OkHttpClient

class DefaultOkHttp3ClientBuilderProvider : OkHttp3ClientBuilderProvider {

    override fun provide(): OkHttpClient.Builder = OkHttpClient.Builder()

}
