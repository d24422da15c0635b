/*
 * Configures an OkHttp builder supplied by the caller and builds a client from it. The settings
 * are fixed timeouts, the given DNS resolver, HTTP/2 with a fallback to HTTP/1.1, and a logger for
 * request lines. The settings are applied to the passed builder itself, so that builder keeps them
 * after the call returns.
 */
package ru.mivitra.cmp.plib.networking

import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent

class OkHttpClient {

    companion object : KoinComponent {

        fun getOkHttpClient(
            okHttpClientBuilder: okhttp3.OkHttpClient.Builder,
            cachingDnsResolver: Dns
        ): okhttp3.OkHttpClient {

            val logging = HttpLoggingInterceptor()
            // BASIC level logs only the request and response lines, without headers or bodies,
            // of every request made through this client.
            logging.level = HttpLoggingInterceptor.Level.BASIC

            // Connects fail after 5 s and reads or writes after 15 s. The 30 s ping interval makes
            // OkHttp send pings on HTTP/2 and web socket connections, and it fails a connection
            // whose pong does not arrive.
            okHttpClientBuilder
                .connectTimeout(5L, TimeUnit.SECONDS)
                .dns(cachingDnsResolver)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .pingInterval(30L, TimeUnit.SECONDS)
                .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .addInterceptor(logging)

            return okHttpClientBuilder.build()
        }
    }

    object Type {
        const val SECURED = "SECURED"
        const val UNSAFE = "UNSAFE"
    }

}
