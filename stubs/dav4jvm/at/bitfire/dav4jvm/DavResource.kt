/*
 * Stand-in for the WebDAV client dav4jvm (at.bitfire.dav4jvm), which no registry here serves: a
 * small CalDAV client on OkHttp that sends OPTIONS, PROPFIND, REPORT, PUT and DELETE and reads the
 * multistatus answers. Only the members the app calls are here.
 */
package at.bitfire.dav4jvm

import at.bitfire.dav4jvm.exception.DavException
import at.bitfire.dav4jvm.exception.HttpException
import java.io.StringReader
import java.util.logging.Logger
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object Dav4jvm {
    val log: Logger = Logger.getLogger("dav4jvm")
}

open class DavResource @JvmOverloads constructor(
    val httpClient: OkHttpClient,
    val location: HttpUrl,
    val log: Logger = Dav4jvm.log,
) {

    /** The server's DAV capabilities (the DAV header of an OPTIONS answer). */
    fun options(callback: (davCapabilities: Set<String>, response: okhttp3.Response) -> Unit) {
        execute(Request.Builder().url(location).method("OPTIONS", null)) { response ->
            val capabilities = response.headers("DAV")
                .flatMap { it.split(',') }
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toSet()
            callback(capabilities, response)
        }
    }

    fun propfind(depth: Int, vararg reqProp: Property.Name, callback: (Response, Response.HrefRelation) -> Unit) {
        val props = reqProp.joinToString("") { "<${it.prefixed()}/>" }
        multistatus("PROPFIND", depth, "<d:propfind $NAMESPACES><d:prop>$props</d:prop></d:propfind>", callback)
    }

    fun put(
        body: RequestBody,
        ifETag: String?,
        ifScheduleTag: String?,
        ifNoneMatch: Boolean,
        callback: (okhttp3.Response) -> Unit,
    ) {
        val request = Request.Builder().url(location).put(body)
        ifETag?.let { request.header("If-Match", "\"$it\"") }
        ifScheduleTag?.let { request.header("If-Schedule-Tag-Match", "\"$it\"") }
        if (ifNoneMatch) request.header("If-None-Match", "*")
        execute(request, callback)
    }

    fun delete(ifETag: String?, ifScheduleTag: String?, callback: (okhttp3.Response) -> Unit) {
        val request = Request.Builder().url(location).delete()
        ifETag?.let { request.header("If-Match", "\"$it\"") }
        ifScheduleTag?.let { request.header("If-Schedule-Tag-Match", "\"$it\"") }
        execute(request, callback)
    }

    protected fun multistatus(
        method: String,
        depth: Int,
        xml: String,
        callback: (Response, Response.HrefRelation) -> Unit,
    ) {
        val request = Request.Builder()
            .url(location)
            .method(method, ("<?xml version=\"1.0\" encoding=\"utf-8\"?>$xml").toRequestBody(MIME_XML))
            .header("Depth", depth.toString())
        execute(request) { response ->
            if (response.code != 207) throw DavException("Expected 207 Multi-Status, got ${response.code}")
            parseMultistatus(response.body?.string().orEmpty(), callback)
        }
    }

    /**
     * Every non-2xx answer throws a plain HttpException here, whereas dav4jvm throws
     * status-specific subclasses for some codes, such as NotFoundException for 404 and
     * UnauthorizedException for 401.
     */
    private fun execute(request: Request.Builder, handle: (okhttp3.Response) -> Unit) {
        httpClient.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(response)
            handle(response)
        }
    }

    private fun parseMultistatus(xml: String, callback: (Response, Response.HrefRelation) -> Unit) {
        val parser = XmlPullParserFactory.newInstance().apply { isNamespaceAware = true }.newPullParser()
        parser.setInput(StringReader(xml))
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.isNamed(DAV, "response")) {
                parseResponse(parser)?.let { callback(it, relationOf(it.href)) }
            }
        }
    }

    private fun parseResponse(parser: XmlPullParser): Response? {
        val depth = parser.depth
        var href: HttpUrl? = null
        var status: Int? = null
        val properties = mutableListOf<Property>()
        while (!(parser.next() == XmlPullParser.END_TAG && parser.depth == depth)) {
            if (parser.eventType != XmlPullParser.START_TAG || parser.depth != depth + 1) continue
            when {
                parser.isNamed(DAV, "href") -> href = location.resolve(parser.nextText().trim())
                parser.isNamed(DAV, "status") -> status = statusCode(parser.nextText())
                parser.isNamed(DAV, "propstat") -> properties += parsePropstat(parser)
            }
        }
        return href?.let { Response(location, it, status, properties) }
    }

    /** The properties of a propstat whose status is a success; the others are dropped. */
    private fun parsePropstat(parser: XmlPullParser): List<Property> {
        val depth = parser.depth
        var status = 200
        val properties = mutableListOf<Property>()
        while (!(parser.next() == XmlPullParser.END_TAG && parser.depth == depth)) {
            if (parser.eventType != XmlPullParser.START_TAG || parser.depth != depth + 1) continue
            when {
                parser.isNamed(DAV, "status") -> status = statusCode(parser.nextText()) ?: status
                parser.isNamed(DAV, "prop") -> {
                    val propDepth = parser.depth
                    while (!(parser.next() == XmlPullParser.END_TAG && parser.depth == propDepth)) {
                        if (parser.eventType == XmlPullParser.START_TAG && parser.depth == propDepth + 1) {
                            Property.read(parser)?.let { properties += it }
                        }
                    }
                }
            }
        }
        return if (status / 100 == 2) properties else emptyList()
    }

    private fun relationOf(href: HttpUrl): Response.HrefRelation {
        val self = UrlUtils.withTrailingSlash(location)
        val target = UrlUtils.withTrailingSlash(href)
        return when {
            target == self -> Response.HrefRelation.SELF
            target.host == self.host && target.encodedPath.startsWith(self.encodedPath) -> Response.HrefRelation.MEMBER
            else -> Response.HrefRelation.OTHER
        }
    }

    private fun statusCode(line: String): Int? = line.trim().split(' ').getOrNull(1)?.toIntOrNull()

    companion object {
        const val DAV = "DAV:"
        const val CALDAV = "urn:ietf:params:xml:ns:caldav"
        const val CARDDAV = "urn:ietf:params:xml:ns:carddav"
        const val ICAL = "http://apple.com/ns/ical/"
        internal const val NAMESPACES =
            "xmlns:d=\"$DAV\" xmlns:c=\"$CALDAV\" xmlns:cr=\"$CARDDAV\" xmlns:i=\"$ICAL\""
        val MIME_XML = "application/xml; charset=utf-8".toMediaType()

        internal fun XmlPullParser.isNamed(namespace: String, name: String) =
            this.namespace == namespace && this.name == name

        internal fun Property.Name.prefixed() = when (namespace) {
            DAV -> "d:$name"
            CALDAV -> "c:$name"
            CARDDAV -> "cr:$name"
            ICAL -> "i:$name"
            else -> name
        }
    }
}

class DavCalendar @JvmOverloads constructor(
    httpClient: OkHttpClient,
    location: HttpUrl,
    log: Logger = Dav4jvm.log,
) : DavResource(httpClient, location, log) {

    /** The calendar's members that hold the [component], within the time range when one is given. */
    fun calendarQuery(
        component: String,
        start: java.util.Date?,
        end: java.util.Date?,
        callback: (Response, Response.HrefRelation) -> Unit,
    ) {
        val range = if (start != null || end != null) {
            "<c:time-range" + (start?.let { " start=\"${utc(it)}\"" } ?: "") + (end?.let { " end=\"${utc(it)}\"" } ?: "") + "/>"
        } else ""
        multistatus(
            "REPORT", 1,
            "<c:calendar-query $NAMESPACES><d:prop><d:resourcetype/><d:getetag/></d:prop>" +
                "<c:filter><c:comp-filter name=\"VCALENDAR\"><c:comp-filter name=\"$component\">$range" +
                "</c:comp-filter></c:comp-filter></c:filter></c:calendar-query>",
            callback
        )
    }

    /** The iCalendar data of the given members. */
    fun multiget(urls: List<HttpUrl>, callback: (Response, Response.HrefRelation) -> Unit) {
        val hrefs = urls.joinToString("") { "<d:href>${it.encodedPath}</d:href>" }
        multistatus(
            "REPORT", 0,
            "<c:calendar-multiget $NAMESPACES><d:prop><d:getetag/><c:calendar-data/></d:prop>$hrefs</c:calendar-multiget>",
            callback
        )
    }

    private fun utc(date: java.util.Date): String =
        java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(date)

    companion object {
        val MIME_ICALENDAR_UTF8 = "text/calendar;charset=utf-8".toMediaType()
    }
}
