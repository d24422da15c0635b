/*
 * A chat action processor that reports search outcomes through three callbacks: hide results, show
 * a result list, and update the request with its results.
 */
package ru.mivitra.feature.chat.chat.search.input

import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto
import ru.mivitra.feature.chat.chat.ChatActionProcessor

interface SearchInputController : ChatActionProcessor {

    fun setActions(
        onHideSearchResultAction: () -> Unit,
        onShowSearchResultAction: (List<SmartSearchResultDto>) -> Unit,
        onUpdateSearchRequestAction: (String, List<SmartSearchResultDto>) -> Unit
    )
}
