/*
 * Stand-in for dav4jvm's exceptions (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.exception

open class DavException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)

/**
 * Unlike dav4jvm's HttpException, this one keeps no request or response excerpt, only the status
 * code and message.
 */
class HttpException(response: okhttp3.Response) : DavException("HTTP ${response.code} ${response.message}") {
    val code: Int = response.code
}
