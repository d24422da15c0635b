/*
 * Picks a preview image URL by trying the itemprop image, Open Graph images and icon links in
 * turn, and ends with a fixed Google logo, so it never throws.
 */
package ru.mivitra.torronor.shared.android.web.parsers

import org.jsoup.nodes.Document
import ru.mivitra.shared.utils.common.normalizeImageUrl

class GooglePageParser : TemplatePageParser() {

    override fun parsePreviewUrl(host: String, document: Document): String {
        // Elements.attr returns the value from the first match that has the attribute, or an empty
        // string when none does, so no null check is needed.
        var previewUrl = document.select("meta[itemprop=image]").attr("content")
        if (previewUrl.isEmpty()) previewUrl = document.select("meta[property=og:image:secure_url]").first()?.attr("content") ?: ""
        if (previewUrl.isEmpty()) previewUrl = document.select("meta[property=og:image]").first()?.attr("content") ?: ""
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=icon]").select("link[sizes=144x144]").attr("href")
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=icon]").select("link[sizes=96x96]").attr("href")
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=icon]").attr("href")
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=shortcut icon]").attr("href")
        // This constant fallback guarantees a non-empty result, unlike DefaultPageParser, which
        // throws.
        if (previewUrl.isEmpty()) previewUrl = LINK_GOOGLE_PREVIEW
        return previewUrl.normalizeImageUrl(host)
    }

    companion object {

        const val LINK_GOOGLE_PREVIEW = "https://www.google.ru/images/branding/googleg/1x/googleg_standard_color_128dp.png"
    }
}
