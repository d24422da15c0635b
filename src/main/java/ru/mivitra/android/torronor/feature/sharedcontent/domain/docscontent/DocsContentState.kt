package ru.mivitra.android.torronor.feature.sharedcontent.domain.docscontent

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.LceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.SingleEvent

/**
 * Содержит состояние данных связанные с документами. [docsContent] это сами данные о документах
 */
internal data class DocsContentState(
    val docsContent: List<DocsContent>? = null,
    val getDocsContentStatus: SingleEvent<LceStatus<Any>>? = null,
    val selectedDocsContentIds: Set<Long> = emptySet(),
    val isSelectionContentModeOn: Boolean = false
)
