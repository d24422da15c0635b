/*
 * Defines the closed set of data-push payloads as subclasses of a sealed DataPush, itself a
 * FirebasePush. Each case is an immutable value holding chat, call or contact fields, and most
 * also carry missed and unread counts whose sum is the default badge. UnknownDataPush carries no
 * fields, and CloudMessagePush holds optional display fields plus key names for three of them.
 */
package ru.mivitra.android.components.notifications.shared.models

import android.net.Uri

/**
 * Because the class is sealed, a `when` over DataPush can be exhaustive, so adding a subclass
 * forces every such `when` to handle it.
 */
sealed class DataPush: FirebasePush() {
    /**
     * This is a plain class, not a data class, so two instances are equal only if they are the
     * same object.
     */
    class UnknownDataPush: DataPush()

    /**
     * The badge default may refer to badgeMissed and badgeUnread only because it is declared after
     * them. With 2 missed and 3 unread, badge is 5. A later copy(badgeUnread = 0) keeps badge at
     * 5, because copy passes the current badge. Since isNotifyAnyway follows badge, positional
     * callers must also supply badge or use named arguments.
     */
    data class MessageDataPush(
        val chatId: Long,
        val smsCenterMessageId: Long,
        val messageId: Long,
        val senderMsisdn: String,
        val senderNickname: String,
        val chatTitle: String,
        val text: String,
        val timestamp: String,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
        val isNotifyAnyway: Boolean,
    ): DataPush()

    data class IncomingSipCallDataPush(
        val sipCallId: String,
        val isVideoCall: Boolean,
        val callerMsisdn: String,
        val text: String,
        val time: String,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    data class IncomingSipConfCallDataPush(
        val sipCallId: String,
        val chatId: Long,
        val sipConfId: String,
        val voiceServer: String,
        val text: String,
        val time: String,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    /**
     * Here time comes after the badge counts, unlike the other call pushes, so positional
     * construction must follow this order.
     */
    data class MissedSipCallDataPush(
        val sipCallId: String,
        val callerMsisdn: String,
        val isVideoCall: Boolean,
        val text: String,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val time: String,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    data class MissedSipConfCallDataPush(
        val sipCallId: String,
        val chatId: Long,
        val sipConfId: String,
        val nickname: String,
        val voiceServer: String,
        val text: String,
        val time: String,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    /**
     * This push carries only counters, and badge is their sum unless it is passed explicitly.
     */
    data class AbortMissedCallsDataPush(
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    data class AbortUnreadMessages(
        val chatId: Long,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    data class ContactDataPush(
        val msisdn: String,
        val message: String,
    ): DataPush()

    data class AnsweredSipConfCallDataPush(
        val sipCallId: String,
        val chatId: Long,
        val sipConfId: String,
        val voiceServer: String,
        val text: String,
        val time: String,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    data class BadgeCounterDataPush(
        val chatId: Long,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    data class AnsweredCallDataPush(
        val sipCallId: String,
        val isVideoCall: Boolean,
        val callerMsisdn: String,
        val text: String,
        val time: String,
        val badgeMissed: Int,
        val badgeUnread: Int,
        val badge: Int = badgeMissed + badgeUnread,
    ): DataPush()

    /**
     * Only title and body must be given, and either may be null. A langId of 7 with every other
     * field omitted leaves redirectUrl and imageUrl null.
     */
    data class CloudMessagePush(
        val title: String?,
        val body: String?,
        val langId: Int? = null,
        val scopeId: Int? = null,
        val redirectUrl: String? = null,
        val imageUrl: Uri? = null,
    ): DataPush() {
        // These are const strings whose names match langId, scopeId and redirectUrl. imageUrl has
        // no key here.
        companion object {
            const val LANG_ID_KEY = "LANG_ID"
            const val SCOPE_ID_KEY = "SCOPE_ID"
            const val REDIRECT_URL_KEY = "REDIRECT_URL"
        }
    }
}
