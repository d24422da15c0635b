/*
 * Base for page parsers: shared code reads the title, URL and description from Open Graph tags,
 * while subclasses supply only the preview image lookup.
 */
package ru.mivitra.torronor.shared.android.web.parsers

import org.jsoup.nodes.Document
import ru.mivitra.torronor.shared.android.web.model.WebsiteMetadata

abstract class TemplatePageParser {

    fun parseMetadata(host: String, document: Document): WebsiteMetadata {
        val title = parseTitle(document)
        val url = parseUrl(document, host)
        val description = parseDescription(document)
        return WebsiteMetadata(title, url, description)
    }

    /**
     * Passes the og:url value, or host when it is absent, as the host argument, so subclasses get
     * the page's declared URL rather than the requested one when it exists.
     */
    fun parsePreview(host: String, document: Document): String {
        val url = parseUrl(document, host)
        return parsePreviewUrl(url, document)
    }

    abstract fun parsePreviewUrl(host: String, document: Document): String

    private fun parseTitle(document: Document): String {
        var title = document.select("meta[property=og:title]").attr("content")
        // Falls back to the joined text of all title elements, which may itself be empty.
        if (title.isEmpty()) title = document.getElementsByTag("title").text()
        return title
    }

    private fun parseUrl(document: Document, host: String): String {
        val url = document.select("meta[property=og:url]").attr("content")
        return if (url.isNotEmpty()) url else host
    }

    private fun parseDescription(document: Document): String {
        return document.select("meta[property=og:description]").attr("content")
    }

}
