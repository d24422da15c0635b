/*
 * Flags for which shared-content categories (media, documents, links) have any items.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent

data class SharedContentInfo(
    val isMediaExists: Boolean = false,
    val isDocsExists: Boolean = false,
    val isLinksExists: Boolean = false
)
