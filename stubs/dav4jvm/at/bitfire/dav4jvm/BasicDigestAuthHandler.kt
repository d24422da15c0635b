/*
 * Stand-in for dav4jvm's BasicDigestAuthHandler (see DavResource.kt): answers a server's Basic
 * authentication challenge with the user's name and password, for hosts in [domain] (any host when
 * no domain is given). Digest challenges are not answered.
 */
package at.bitfire.dav4jvm

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class BasicDigestAuthHandler(
    val domain: String?,
    val username: String,
    val password: String,
) : Interceptor, Authenticator {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        if (domain != null && UrlUtils.hostToDomain(request.url.host) != domain) return null
        if (request.header("Authorization") != null) return null
        val basic = response.challenges().any { it.scheme.equals("Basic", ignoreCase = true) }
        if (!basic) return null
        return request.newBuilder().header("Authorization", Credentials.basic(username, password)).build()
    }
}
