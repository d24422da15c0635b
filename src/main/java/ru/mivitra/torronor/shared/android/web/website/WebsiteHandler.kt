/*
 * Downloads a web page with jsoup, using the TLS factory from SocketFactory, and extracts either a
 * preview string or WebsiteMetadata from it. Both public methods fetch the page again on every
 * call, then hand the parsed Document to a parser chosen from the URL text. The socket factory and
 * parsers are lazy, so each is created on first use and then reused by this handler.
 */
package ru.mivitra.torronor.shared.android.web.website

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

import ru.mivitra.torronor.shared.android.web.model.WebsiteMetadata
import ru.mivitra.torronor.shared.android.web.parsers.DefaultPageParser
import ru.mivitra.torronor.shared.android.web.parsers.GooglePageParser
import ru.mivitra.torronor.shared.android.web.socket.SocketFactory

class WebsiteHandler {

    private val socketFactory by lazy { SocketFactory() }
    private val googlePageParser by lazy { GooglePageParser() }
    private val defaultPageParser by lazy { DefaultPageParser() }

    fun getPreview(url: String, isRedirectionEnabled: Boolean): String {
        val html = loadHtmlDocument(url, isRedirectionEnabled)

        return parsePreview(html, url)
    }

    fun getMetadata(url: String, isRedirectionEnabled: Boolean): WebsiteMetadata {
        val html = loadHtmlDocument(url, isRedirectionEnabled)

        return parseMetadata(html, url)
    }

    /**
     * HTTP error statuses and non-HTML content types do not throw here, so error pages are still
     * parsed. Network failures and the 10000 ms timeout still throw from get().
     */
    private fun loadHtmlDocument(url: String, isRedirectionEnabled: Boolean): Document =
        Jsoup.connect(url)
            .sslSocketFactory(socketFactory.getSslSocketFactory())
            .followRedirects(isRedirectionEnabled)
            .ignoreHttpErrors(true)
            .ignoreContentType(true)
            .timeout(TIMEOUT)
            .get()

    private fun parsePreview(html: Document, url: String): String {
        // This is a plain substring match, so a URL containing both "google" and "youtube" takes
        // the Google branch. The known sites receive the fixed host string instead of the
        // requested URL.
        return if (url.contains(DOMAIN_NAME_GOOGLE)) {
            googlePageParser.parsePreview(HOST_GOOGLE, html)
        } else if (url.contains(DOMAIN_NAME_YOUTUBE)) {
            defaultPageParser.parsePreview(HOST_YOUTUBE, html)
        } else {
            defaultPageParser.parsePreview(url, html)
        }
    }

    private fun parseMetadata(html: Document, url: String): WebsiteMetadata {
        return if (url.contains(DOMAIN_NAME_GOOGLE)) {
            googlePageParser.parseMetadata(HOST_GOOGLE, html)
        } else if (url.contains(DOMAIN_NAME_YOUTUBE)) {
            defaultPageParser.parseMetadata(HOST_YOUTUBE, html)
        } else {
            defaultPageParser.parseMetadata(url, html)
        }
    }

    companion object {
        private const val TIMEOUT = 10000

        private const val HOST_GOOGLE = "http://www.google.com"
        private const val HOST_YOUTUBE = "http://www.youtube.com"

        private const val DOMAIN_NAME_GOOGLE = "google"
        private const val DOMAIN_NAME_YOUTUBE = "youtube"
    }
}
