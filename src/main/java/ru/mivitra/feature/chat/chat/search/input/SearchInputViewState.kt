/*
 * Search view model states: hide results, or show a result list with the request that produced it.
 */
package ru.mivitra.feature.chat.chat.search.input

import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto

sealed class SearchInputViewState {
    object OnHideResult : SearchInputViewState()
    class OnShowResult(
        val searchResult: List<SmartSearchResultDto>,
        val searchRequest: String
    ) : SearchInputViewState()
}
