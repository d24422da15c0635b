/*
 * User intents of the call log screen: initial load defaulting to the ALL tab, tab switch,
 * refresh, removal and search.
 */
package ru.mivitra.calllog.api.presentation

import ru.mivitra.calllog.api.mvi.MviIntent

sealed class CallLogIntent : MviIntent {
    class InitialIntent(val tab: Tabs = Tabs.ALL) : CallLogIntent()
    class SelectTabIntent(val tab: Tabs) : CallLogIntent()
    object RequestCallLog : CallLogIntent()
    class RemoveCallIntent(val callIds: List<String>, val tab: Tabs) : CallLogIntent()
    data class Search(val query: String) : CallLogIntent()
}
