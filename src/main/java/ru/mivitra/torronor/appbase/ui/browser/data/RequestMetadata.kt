/*
 * Holds the URL, user agent, content disposition and MIME type that a download request is built
 * from.
 */
package ru.mivitra.torronor.appbase.ui.browser.data

class RequestMetadata(
    val url: String,
    val userAgent: String,
    val contentDisposition: String,
    val mimeType: String
)
