/*
 * Creates OkHttp clients from one base configuration and wraps them so they can be closed. The
 * nested Builder starts from that base, optionally adds authentication and body logging, and
 * build() turns the accumulated settings into an HttpClient, so any additions must come before
 * build().
 */
package ru.mivitra.torronor.shared.android.caldav.utils

import at.bitfire.dav4jvm.BasicDigestAuthHandler
import at.bitfire.dav4jvm.UrlUtils
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.mivitra.torronor.shared.android.caldav.utils.credential.Credentials

class HttpClient private constructor(
    val okHttpClient: OkHttpClient
): AutoCloseable {

    override fun close() {
        // The base configuration sets no cache, so for clients made by Builder this does nothing.
        okHttpClient.cache?.close()
    }



    class Builder() {

        private val orig = getBaseBuilder()

        /**
         * Null credentials leave the client unauthenticated.
         */
        constructor(host: String?, credentials: Credentials?): this() {
            credentials?.let {
                addAuthentication(host, it)
            }
        }

        private fun addAuthentication(host: String?, credentials: Credentials): Builder {
            val username = credentials.userName
            val password = credentials.password
            // If either value is null, authentication is skipped without error.
            if (username != null && password != null) {
                val authHandler = BasicDigestAuthHandler(UrlUtils.hostToDomain(host), username, password)
                // One handler acts as network interceptor and as authenticator answering
                // challenges.
                orig
                    .addNetworkInterceptor(authHandler)
                    .authenticator(authHandler)
            }
            return this
        }

        fun addLogInterceptor(): Builder {
            val logging = HttpLoggingInterceptor().apply {
                // BODY logs full request and response bodies.
                level = HttpLoggingInterceptor.Level.BODY
            }
            orig.addInterceptor(logging)
            return this
        }

        fun build() = HttpClient(orig.build())
    }

    companion object {
        private fun getBaseBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .pingInterval(45, TimeUnit.SECONDS)
            .connectionSpecs(listOf(ConnectionSpec.CLEARTEXT, ConnectionSpec.COMPATIBLE_TLS))
            .followRedirects(false)

    }
}
