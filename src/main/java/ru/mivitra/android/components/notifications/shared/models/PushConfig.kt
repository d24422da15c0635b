/*
 * Groups five sets of configuration strings and numbers into one read-only value: payload keys,
 * category values, intent names, notification channel settings and notification group identifiers.
 * Each set is a plain nested class that only stores its constructor arguments and checks none of
 * them.
 */
package ru.mivitra.android.components.notifications.shared.models

/**
 * As a data class it generates equals, hashCode and copy from the five nested objects. Those
 * nested classes are not data classes, so they compare by reference, and two configs built from
 * separate but identical nested objects are not equal.
 */
data class PushConfig(
    val rawKey: RawKey,
    val categoryKey: CategoryKey,
    val intentInfo: IntentInfo,
    val notificationChannelInfo: NotificationChannelInfo,
    val notificationGroupInfo: NotificationGroupInfo,
) {
    /**
     * Eighteen read-only strings that no code here checks, so empty or repeated values are stored
     * as given.
     */
    class RawKey(
        val category: String,
        val categoryExt: String,
        val type: String,
        val notificationText: String,
        val messageId: String,
        val smId: String,
        val chatId: String,
        val messageSender: String,
        val sipCallId: String,
        val isVideoCallFlag: String,
        val callerMsisdn: String,
        val badgeCounter: String,
        val badgeMissedCounter: String,
        val badgeUnreadCounter: String,
        val time: String,
        val ewTime: String,
        val clean: String,
        val sound: String,
    )

    /**
     * Four category strings with nothing to enforce that they are distinct.
     */
    class CategoryKey(
        val contact: String,
        val message: String,
        val incomingSipCall: String,
        val missedSipCall: String,
    )

    /**
     * Six action, callback and category names followed by seven extra key names, all plain
     * strings.
     */
    class IntentInfo(
        val actionMissedCall: String,
        val actionIncomingCall: String,
        val actionOpenChat: String,
        val actionContact: String,
        val callbackMissedCall: String,
        val categoryIntent: String,
        val extraCallerMsisdnKey: String,
        val extraIsVideoCallKey: String,
        val extraSipCallIdKey: String,
        val extraChatIdKey: String,
        val extraSmscIdKey: String,
        val extraMessageIdKey: String,
        val extraContactMsisdnKey: String,
    )

    /**
     * The importance integers are not range-checked, and patternVibration keeps the array
     * reference it was given, so later writes to that array show through here.
     */
    class NotificationChannelInfo(
        val defaultChannelId: String,
        val incallGeneralImportance: Int,
        val incallGeneralId: String,
        val incallGeneralName: String,
        val incallGeneralDescription: String,
        val chatMsgGeneralImportance: Int,
        val chatMsgGeneralId: String,
        val chatMsgGeneralName: String,
        val chatMsgGeneralDescription: String,
        val incallImportance: Int,
        val incallDescription: String,
        val incallRootId: String,
        val incallRootName: String,
        val chatMsgImportance: Int,
        val chatMsgDescription: String,
        val chatMsgRootId: String,
        val chatMsgRootName: String,
        val patternVibration: LongArray,
    )

    /**
     * Three pairs of group identifiers and display names.
     */
    class NotificationGroupInfo(
        val generalGroupId: String,
        val generalGroupName: String,
        val chatMsgGroupId: String,
        val chatMsgGroupName: String,
        val incallGroupId: String,
        val incallGroupName: String,
    )
}
