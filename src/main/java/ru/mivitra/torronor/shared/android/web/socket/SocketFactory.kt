/*
 * Creates an SSLSocketFactory for outgoing connections: every call builds a new TLS SSLContext
 * with the provider's default key and trust managers and a fresh SecureRandom.
 */
package ru.mivitra.torronor.shared.android.web.socket

import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

internal class SocketFactory {

    fun getSslSocketFactory(): SSLSocketFactory {
        // Null trust managers keep the platform's default certificate validation
        val sslContext = SSLContext.getInstance(PROTOCOL_TLS).apply {
            init(null, null, SecureRandom())
        }

        return sslContext.socketFactory
    }

    companion object {
        private const val PROTOCOL_TLS = "TLS"
    }
}
