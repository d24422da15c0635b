/*
 * Groups a list of call-history items with one separate maxHistoryIndex value.
 */
package ru.mivitra.cmp.plib.api.dials

data class BackendCallHistoryList(
    val maxHistoryIndex: Long,
    val list: List<BackendCallHistoryItem>
)
