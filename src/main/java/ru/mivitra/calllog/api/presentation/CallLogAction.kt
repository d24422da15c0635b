/*
 * Actions fed to the call log processor: remote refresh, tab load with optional filter, and entry
 * removal.
 */
package ru.mivitra.calllog.api.presentation

import ru.mivitra.calllog.api.mvi.MviAction

sealed class CallLogAction : MviAction {
    object RequestCalls : CallLogAction()
    class LoadCalls(val tab: Tabs, val filter: String = "") : CallLogAction()
    class RemoveCall(val callIds: List<String>, val tab: Tabs) : CallLogAction()
}
