/*
 * Selection state: whether selection mode is on, plus the selected ids for media, documents and
 * links.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent

data class SelectedContent(
    val isSelectionModeOn: Boolean = false,
    val mediaIds: Set<Long> = emptySet(),
    val docIds: Set<Long> = emptySet(),
    val linkIds: Set<Long> = emptySet()
)
