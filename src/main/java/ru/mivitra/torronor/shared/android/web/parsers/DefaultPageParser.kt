/*
 * Finds a page's preview image URL by checking Open Graph and image_src tags, then Apple touch
 * icons from the largest listed size down, and fails when none is present.
 */
package ru.mivitra.torronor.shared.android.web.parsers

import org.jsoup.nodes.Document
import ru.mivitra.shared.utils.common.normalizeImageUrl

class DefaultPageParser : TemplatePageParser() {

    override fun parsePreviewUrl(host: String, document: Document): String {
        // first() yields null when nothing matches, so the elvis keeps previewUrl an empty string
        // for the isEmpty checks that follow.
        var previewUrl = document.select("meta[property=og:image]").first()?.attr("content") ?: ""
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=image_src]").first()?.attr("href") ?: ""
        if (previewUrl.isEmpty()) previewUrl = document.select("meta[property=og:image:secure_url]").first()?.attr("content") ?: ""

        //iPhone icons
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=apple-touch-icon]").select("link[sizes=152x152]").attr("href")
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=apple-touch-icon]").select("link[sizes=144x144]").attr("href")
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=apple-touch-icon]").select("link[sizes=120x120]").attr("href")
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=apple-touch-icon]").select("link[sizes=96x96]").attr("href")
        // Last resort: the first touch icon carrying an href, whatever its size.
        if (previewUrl.isEmpty()) previewUrl = document.select("link[rel=apple-touch-icon]").attr("href")

        // Throwing here tells callers that nothing was found, instead of handing them an empty
        // URL.
        if (previewUrl.isEmpty()) throw RuntimeException("preview url is null or empty")
        return previewUrl.normalizeImageUrl(host)
    }
}
