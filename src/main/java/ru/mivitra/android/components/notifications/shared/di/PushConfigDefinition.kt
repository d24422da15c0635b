package ru.mivitra.android.components.notifications.shared.di

import android.app.NotificationManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import ru.mivitra.android.components.notifications.shared.models.PushConfig

/**
 * Builds the whole push configuration: category values, raw keys, intent names, channel and group
 * descriptors. Several other definitions here resolve PushConfig, so changes reach all of them.
 */
internal object PushConfigDefinition : Function2<Scope, DefinitionParameters, PushConfig> {
    /**
     * The six intent strings come from Koin under exact named qualifiers, and each must be
     * registered as a String or resolution throws. The intent extras are literal and must match
     * whatever reads those intents. Some values are shared: both message categories are
     * "MESSAGE_NOTIFICATION", and chatFromID and callerMsisdn are both "a". Edit such a string
     * only after checking every field that uses it.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PushConfig = PushConfig(
        categoryKey = PushConfig.CategoryKey(
            messageCategoryNew = "MESSAGE_NOTIFICATION",
            messageCategory = "MESSAGE_NOTIFICATION",
            callCategory = "CALL_NOTIFICATION",
            missCallCategory = "MISSED_CALL_NOTIFICATION"
        ),
        rawKey = PushConfig.RawKey(
            categoryKey = "category",
            categoryKeyExt = "category_ext",
            type = "type",
            text = "message",
            messageID = "message_id",
            messageSMSC = "sm_id",
            chatID = "g",
            chatFromID = "a",
            sipCallID = "sip_call_id",
            isVideoCall = "ew_is_video_call",
            callerMsisdn = "a",
            badge = "badge",
            badgeCalls = "badge_call",
            badgeMessages = "badge_message",
            time = "time",
            ewTime = "ew_time",
            isClean = "clean",
            sound = "sound"
        ),
        intentInfo = PushConfig.IntentInfo(
            intentActionMissedCall = scope.get<String>(named("INTENT_ACTION_MISSED_CALL")),
            intentActionCall = scope.get<String>(named("INTENT_ACTION_INCOMING_CALL")),
            intentActionSendMessageFromNotification = scope.get<String>(named("INTENT_ACTION_OPEN_CHAT")),
            intentActionContactFromNotification = scope.get<String>(named("INTENT_ACTION_CONTACT")),
            intentCallbackMissedCall = scope.get<String>(named("INTENT_CALLBACK_MISSED_CALL")),
            intentCategoryPushnotifier = scope.get<String>(named("INTENT_CATEGORY_PUSHNOTIFIER")),
            intentExtraCallerNumber = "ru.mivitra.ew.EXTRA.CALLER_MSISDN",
            intentExtraVideoCall = "ru.mivitra.ew.EXTRA.IS_VIDEO_CALL",
            intentExtraSipCallId = "ru.mivitra.ew.EXTRA.SIP_CALL_ID",
            intentExtraChatId = "ru.mivitra.ew.EXTRA.CHAT_ID",
            intentExtraMessageSmsc = "ru.mivitra.ew.EXTRA.SMSC_ID",
            intentExtraMessageId = "ru.mivitra.ew.EXTRA.MESSAGE_ID",
            intentExtraContactNumber = "ru.mivitra.ew.EXTRA.CONTACT_MSISDN"
        ),
        notificationChannelInfo = PushConfig.NotificationChannelInfo(
            defaultChannelCallsId = "torronor_channel.DEFAULT",
            defaultChannelCallsImportance = NotificationManager.IMPORTANCE_HIGH,
            defaultChannelCallsName = "incall_default",
            defaultChannelCallsLabel = "Входящие звонки",
            defaultChannelCallsDes = "Параметры уведомлений о входящих звонках",
            defaultChannelMessagesImportance = NotificationManager.IMPORTANCE_HIGH,
            defaultChannelMessagesName = "chat_msg_default",
            defaultChannelMessagesLabel = "Сообщения в чатах",
            defaultChannelMessagesDes = "Параметры уведомлений о новых сообщениях для всех чатов",
            customChannelCallsGroup = NotificationManager.IMPORTANCE_HIGH,
            customChannelCallsSuffix = "incall_",
            customChannelCallsID = "",
            customChannelCallsDes = "Индивидуальные настройки уведомлений о входящих звонках от этого абонента",
            customChannelMessagesGroup = NotificationManager.IMPORTANCE_HIGH,
            customChannelMessagesSuffix = "chat_msg_",
            customChannelMessagesID = "",
            customChannelMessagesDes = "Индивидуальные настройки уведомлений для чата с этим собеседником",
            vibrate = longArrayOf(500, 500)
        ),
        notificationGroupInfo = PushConfig.NotificationGroupInfo(
            defaultGroupId = "group_default",
            defaultGroupName = "Общие настройки",
            defaultGroupMessagesId = "group_messages",
            defaultGroupMessagesName = "Сообщения в чатах",
            defaultGroupCallsId = "group_calls",
            defaultGroupCallsName = "Входящие звонки",
        )
    )
}
