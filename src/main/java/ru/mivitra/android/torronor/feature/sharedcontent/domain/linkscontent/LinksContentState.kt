package ru.mivitra.android.torronor.feature.sharedcontent.domain.linkscontent

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.LceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.SingleEvent

/**
 * Содержит состояние данных связанные с ссылками. [linksContent] это сами данные о ссылках
 */
internal data class LinksContentState(
    val linksContent: List<LinksContent>? = null,
    val getLinksContentStatus: SingleEvent<LceStatus<Any>>? = null,
    val selectedLinksContentIds: Set<Long> = emptySet(),
    val isSelectionContentModeOn: Boolean = false
)
