/*
 * The states the search screen renders: a search result, hidden results, or the recent-chats list
 * that is posted for a blank query.
 */
package ru.mivitra.feature.search.search

import ru.mivitra.feature.search.search.item.ResultChatMessageModel
import ru.mivitra.feature.search.search.item.SearchResultModel

/**
 * View state of search screen.
 *
 */
sealed class SearchViewState {

    class OnShowResult(val result: SearchResultModel) : SearchViewState()
    object OnHideResult : SearchViewState()
    class OnShowRecentChats(val recentChats: List<ResultChatMessageModel>) : SearchViewState()

}
