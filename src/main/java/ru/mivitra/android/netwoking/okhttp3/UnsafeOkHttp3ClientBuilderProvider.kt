/*
 * Builds an OkHttpClient.Builder whose TLS checks are passed on to the platform defaults. provide
 * creates an SSL context around a trust manager that forwards every certificate check to the
 * default X509TrustManager. It also installs a hostname verifier that forwards to
 * HttpsURLConnection's default verifier. The same trust manager instance goes to both the context
 * and the builder.
 */
package ru.mivitra.android.netwoking.okhttp3

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

/**
 * OkHttp3Client builder wrapper whose SSL checks are the platform's default certificate and host
 * name checks.
 */
class UnsafeOkHttp3ClientBuilderProvider : OkHttp3ClientBuilderProvider {

    override fun provide(): OkHttpClient.Builder {
        // Single-element array whose element is cast back to X509TrustManager for the builder, so
        // it must stay first.
        val trustManagers = arrayOf<TrustManager>(PlatformX509TrustManager())

        val hostnameVerifier = PlatformHostNameVerifier()

        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        // A null key manager array means no client certificate is offered during the handshake.
        sslContext.init(null, trustManagers, SecureRandom())

        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        return OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            .hostnameVerifier(hostnameVerifier)
    }

    /**
     * The default verifier is fetched on each call, so a later change to HttpsURLConnection's
     * default applies here too.
     */
    private class PlatformHostNameVerifier : HostnameVerifier {
        override fun verify(hostname: String, session: SSLSession): Boolean =
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    private class PlatformX509TrustManager : X509TrustManager {

        /**
         * Resolved once per instance. The cast to KeyStore? picks the KeyStore overload of init,
         * and null loads the platform's default trust store. first throws NoSuchElementException
         * if no X509TrustManager is returned.
         */
        private val platformTrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.first { it is X509TrustManager } as X509TrustManager

        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
            platformTrustManager.checkClientTrusted(chain, authType)

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) =
            platformTrustManager.checkServerTrusted(chain, authType)

        override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
    }
}
