/*
 * Builds the PushConfig that the notification code uses: payload keys for incoming push data,
 * category values, intent actions and extras, and channel and group settings. Everything is a
 * literal except the six intent action and category strings, which come from named String
 * definitions in scope. Each call creates a new PushConfig and new nested objects, including a new
 * vibration array.
 */
package ru.mivitra.android.components.notifications.shared.di

import android.app.NotificationManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import ru.mivitra.android.components.notifications.shared.models.PushConfig

/**
 * The group ids group_default, group_messages and group_calls differ from every channel id. The
 * message and call group names repeat the general channel names for chats and incoming calls.
 */
internal object PushConfigDefinition : Function2<Scope, DefinitionParameters, PushConfig> {
    /**
     * The six named lookups run in argument order, and each throws if its qualifier has no String
     * definition, so all six names must be registered before PushConfig is resolved. Some keys
     * share values: the contact and message categories are both MESSAGE_NOTIFICATION, and
     * messageSender and callerMsisdn both read field "a", so both return the same payload entry.
     * All four channel importances are IMPORTANCE_HIGH. incallRootId and chatMsgRootId end with an
     * underscore and their root names are empty, whereas the general channels carry full ids and
     * Russian display names.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PushConfig = PushConfig(
        categoryKey = PushConfig.CategoryKey(
            contact = "MESSAGE_NOTIFICATION",
            message = "MESSAGE_NOTIFICATION",
            incomingSipCall = "CALL_NOTIFICATION",
            missedSipCall = "MISSED_CALL_NOTIFICATION"
        ),
        rawKey = PushConfig.RawKey(
            category = "category",
            categoryExt = "category_ext",
            type = "type",
            notificationText = "message",
            messageId = "message_id",
            smId = "sm_id",
            chatId = "g",
            messageSender = "a",
            sipCallId = "sip_call_id",
            isVideoCallFlag = "ew_is_video_call",
            callerMsisdn = "a",
            badgeCounter = "badge",
            badgeMissedCounter = "badge_call",
            badgeUnreadCounter = "badge_message",
            time = "time",
            ewTime = "ew_time",
            clean = "clean",
            sound = "sound"
        ),
        intentInfo = PushConfig.IntentInfo(
            actionMissedCall = scope.get<String>(named("INTENT_ACTION_MISSED_CALL")),
            actionIncomingCall = scope.get<String>(named("INTENT_ACTION_INCOMING_CALL")),
            actionOpenChat = scope.get<String>(named("INTENT_ACTION_OPEN_CHAT")),
            actionContact = scope.get<String>(named("INTENT_ACTION_CONTACT")),
            callbackMissedCall = scope.get<String>(named("INTENT_CALLBACK_MISSED_CALL")),
            categoryIntent = scope.get<String>(named("INTENT_CATEGORY_PUSHNOTIFIER")),
            extraCallerMsisdnKey = "ru.mivitra.ew.EXTRA.CALLER_MSISDN",
            extraIsVideoCallKey = "ru.mivitra.ew.EXTRA.IS_VIDEO_CALL",
            extraSipCallIdKey = "ru.mivitra.ew.EXTRA.SIP_CALL_ID",
            extraChatIdKey = "ru.mivitra.ew.EXTRA.CHAT_ID",
            extraSmscIdKey = "ru.mivitra.ew.EXTRA.SMSC_ID",
            extraMessageIdKey = "ru.mivitra.ew.EXTRA.MESSAGE_ID",
            extraContactMsisdnKey = "ru.mivitra.ew.EXTRA.CONTACT_MSISDN"
        ),
        notificationChannelInfo = PushConfig.NotificationChannelInfo(
            defaultChannelId = "torronor_channel.DEFAULT",
            incallGeneralImportance = NotificationManager.IMPORTANCE_HIGH,
            incallGeneralId = "incall_default",
            incallGeneralName = "Входящие звонки",
            incallGeneralDescription = "Параметры уведомлений о входящих звонках",
            chatMsgGeneralImportance = NotificationManager.IMPORTANCE_HIGH,
            chatMsgGeneralId = "chat_msg_default",
            chatMsgGeneralName = "Сообщения в чатах",
            chatMsgGeneralDescription = "Параметры уведомлений о новых сообщениях для всех чатов",
            incallImportance = NotificationManager.IMPORTANCE_HIGH,
            incallRootId = "incall_",
            incallRootName = "",
            incallDescription = "Индивидуальные настройки уведомлений о входящих звонках от этого абонента",
            chatMsgImportance = NotificationManager.IMPORTANCE_HIGH,
            chatMsgRootId = "chat_msg_",
            chatMsgRootName = "",
            chatMsgDescription = "Индивидуальные настройки уведомлений для чата с этим собеседником",
            patternVibration = longArrayOf(500, 500)
        ),
        notificationGroupInfo = PushConfig.NotificationGroupInfo(
            generalGroupId = "group_default",
            generalGroupName = "Общие настройки",
            chatMsgGroupId = "group_messages",
            chatMsgGroupName = "Сообщения в чатах",
            incallGroupId = "group_calls",
            incallGroupName = "Входящие звонки",
        )
    )
}
