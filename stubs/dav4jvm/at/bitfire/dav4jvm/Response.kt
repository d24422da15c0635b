/*
 * Stand-in for dav4jvm's Response (see DavResource.kt): one resource of a multistatus answer.
 */
package at.bitfire.dav4jvm

import okhttp3.HttpUrl

class Response(
    val requestedUrl: HttpUrl,
    val href: HttpUrl,
    private val status: Int?,
    val properties: List<Property>,
) {

    enum class HrefRelation { SELF, MEMBER, OTHER }

    /** A resource without its own status stands by the status of its properties. */
    fun isSuccess(): Boolean = status == null || status / 100 == 2

    operator fun <T : Property> get(clazz: Class<T>): T? = properties.filterIsInstance(clazz).firstOrNull()

    fun hrefName(): String = href.pathSegments.lastOrNull { it.isNotEmpty() }.orEmpty()
}
