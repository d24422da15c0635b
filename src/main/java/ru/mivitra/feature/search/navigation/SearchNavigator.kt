/*
 * Contract the search feature calls to open a chat or contact detail screen.
 */
package ru.mivitra.feature.search.navigation

/**
 * Search navigator.
 *
 */
interface SearchNavigator {

    fun openSearchChatDetailScreen(chatId: Long, searchQuery: String?)

    fun openSearchContactDetailScreen(contactId: Long, msisdn: String)
}
