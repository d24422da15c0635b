/*
 * View states for the call log, each tied to a tab; Idle always uses ALL, and NeedRefreshLog
 * defaults to it.
 */
package ru.mivitra.calllog.api.presentation

import ru.mivitra.calllog.api.mvi.MviViewState

/**
 * Subclasses are plain classes, not data classes, so two states with equal contents are still
 * unequal.
 */
sealed class CallLogViewState(val tab: Tabs) : MviViewState {
    class Idle : CallLogViewState(Tabs.ALL)
    class NeedRefreshLog(tab: Tabs = Tabs.ALL) : CallLogViewState(tab)
    class Loading(tab: Tabs) : CallLogViewState(tab)
    class Failure(tab: Tabs, val message: Int?) : CallLogViewState(tab)
    class LoadSuccess(tab: Tabs, val data: List<CallLogItem>, val deleteFinished: Boolean = false) : CallLogViewState(tab)
}
