/*
 * Stand-in for dav4jvm's UrlUtils (see DavResource.kt).
 */
package at.bitfire.dav4jvm

import okhttp3.HttpUrl

object UrlUtils {

    fun withTrailingSlash(url: HttpUrl): HttpUrl =
        if (url.encodedPath.endsWith("/")) url else url.newBuilder().addPathSegment("").build()

    /** The registrable part of a host name: "dav.example.com" gives "example.com". */
    fun hostToDomain(host: String?): String? {
        host ?: return null
        val labels = host.removeSuffix(".").split('.')
        return if (labels.size <= 2) labels.joinToString(".") else labels.takeLast(2).joinToString(".")
    }
}
