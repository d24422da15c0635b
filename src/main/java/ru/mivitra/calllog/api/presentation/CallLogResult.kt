/*
 * Results a call-log MVI flow can emit; Success carries the rows, the tab they belong to and a
 * delete-finished flag.
 */
package ru.mivitra.calllog.api.presentation

import ru.mivitra.calllog.api.mvi.MviResult

sealed class CallLogResult : MviResult {
    object CallLogRequested : CallLogResult()
    object Loading : CallLogResult()
    data class Error(val message: Int) : CallLogResult()
    data class Success(val data: List<CallLogItem>, val tabs: Tabs, val deleteFinished: Boolean = false) : CallLogResult()
}
