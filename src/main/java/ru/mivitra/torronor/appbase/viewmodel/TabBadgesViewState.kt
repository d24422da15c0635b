/*
 * Carries unread message and missed call totals for tab badges.
 */
package ru.mivitra.torronor.appbase.viewmodel

sealed class TabBadgesViewState {
    data class SetTabBadgeCounters(
        val unreadMessagesTotal: Int,
        val missedCallsTotal: Int
    ) : TabBadgesViewState()
}
