/*
 * Contract for showing, hiding and stepping through search hits in the chat, given the current
 * chat state.
 */
package ru.mivitra.feature.chat.chat.search.navigation

import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto
import ru.mivitra.feature.chat.chat.ChatState

interface SearchNavigationController {
    fun onShowSearchResult(result: List<SmartSearchResultDto>)
    fun onHideSearchResult()
    fun updateState(state: ChatState)
}
