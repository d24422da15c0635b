/*
 * Holds the media list screen state: the loaded items, a load status wrapped in SingleEvent, the
 * ids picked in selection mode, and the chat id.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.domain.mediacontent

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent.MediaContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.LceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.SingleEvent

/**
 * Each field has a default, so a bare instance means no content, no status, no selection,
 * selection mode off and no chat.
 */
internal data class MediaContentState(
    val mediaContent: List<MediaContent>? = null,

    val getMediaContentStatus: SingleEvent<LceStatus<Any>>? = null,
    val selectedMediaContentIds: Set<Long> = emptySet(),
    val isSelectionContentModeOn: Boolean = false,

    val chatId: Long? = null
)
