/*
 * Holds a page's title, URL and description as parsed strings.
 */
package ru.mivitra.torronor.shared.android.web.model

open class WebsiteMetadata(val title: String, val url: String, val description: String)
