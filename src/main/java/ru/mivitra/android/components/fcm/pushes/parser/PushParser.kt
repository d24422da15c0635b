/*
 * Turns an incoming Firebase RemoteMessage into one DataPush model. parse first asks
 * PushTypeParser for the push type, then hands the message to one builder per type. Most builders
 * read string values from message.data by PushData tags, convert numbers with toIntOrNull or
 * toLongOrNull, and fall back to each tag's default when a key is absent or not numeric. Message
 * pushes also run the body through MessageParser and compare it with the session user name from
 * UserSessionProvider; both results are awaited with blockingGet, so parse blocks the calling
 * thread until they finish. Cloud messages instead read the notification payload and a few fixed
 * data keys.
 */
package ru.mivitra.android.components.fcm.pushes.parser

import com.google.firebase.messaging.RemoteMessage

import ru.mivitra.android.components.fcm.pushes.parser.PushData.BadgeCounter
import ru.mivitra.android.components.fcm.pushes.parser.PushData.BadgeMissedCounter
import ru.mivitra.android.components.fcm.pushes.parser.PushData.BadgeUnreadCounter
import ru.mivitra.android.components.fcm.pushes.parser.PushData.CallerMsisdn
import ru.mivitra.android.components.fcm.pushes.parser.PushData.ChatId
import ru.mivitra.android.components.fcm.pushes.parser.PushData.ChatTitle
import ru.mivitra.android.components.fcm.pushes.parser.PushData.ConfChatId
import ru.mivitra.android.components.fcm.pushes.parser.PushData.IsVideoCallFlag
import ru.mivitra.android.components.fcm.pushes.parser.PushData.MessageBody
import ru.mivitra.android.components.fcm.pushes.parser.PushData.MessageId
import ru.mivitra.android.components.fcm.pushes.parser.PushData.MessageSenderMsisdn
import ru.mivitra.android.components.fcm.pushes.parser.PushData.MessageSenderNickname
import ru.mivitra.android.components.fcm.pushes.parser.PushData.NotificationText
import ru.mivitra.android.components.fcm.pushes.parser.PushData.SipCallId
import ru.mivitra.android.components.fcm.pushes.parser.PushData.SipConfId
import ru.mivitra.android.components.fcm.pushes.parser.PushData.SipConfNickname
import ru.mivitra.android.components.fcm.pushes.parser.PushData.SipConfVoice
import ru.mivitra.android.components.fcm.pushes.parser.PushData.SmId
import ru.mivitra.android.components.fcm.pushes.parser.PushData.Time
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.AbortMissedCallsDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.AbortUnreadMessages
import ru.mivitra.android.components.notifications.shared.models.DataPush.AnsweredCallDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.AnsweredSipConfCallDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.CloudMessagePush
import ru.mivitra.android.components.notifications.shared.models.DataPush.ContactDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.IncomingSipCallDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.IncomingSipConfCallDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.MessageDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.MissedSipCallDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.MissedSipConfCallDataPush
import ru.mivitra.android.components.notifications.shared.models.DataPush.UnknownDataPush
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.models.PushType
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser

import timber.log.Timber

/**
 * Holds no mutable state of its own, so each parse call depends only on the message passed in and
 * on the injected collaborators.
 */
internal class PushParser(
    private val config: PushConfig,
    private val pushTypeParser: PushTypeParser,
    private val messageParser: MessageParser,
    private val sessionProvider: UserSessionProvider,
) {
    /**
     * The when is used as an expression with no else branch, so the compiler requires a branch for
     * every PushType value; adding a type means adding a branch and a builder here.
     */
    fun parse(message: RemoteMessage): DataPush {
        // Logs the whole data map before the type is resolved, so the raw payload is visible even
        // when a later builder falls back to defaults.
        Timber.tag("PushHandler").d("data ${message.data}")
        val pushType = pushTypeParser.parse(message)
        return when (pushType) {
            PushType.Message -> {
                Timber.tag("PushHandler").d("Parse message push")
                parseMessagePush(message)
            }
            PushType.IncomingSipCall -> {
                Timber.tag("PushHandler").d("Parse incoming sip call push")
                parseIncomingSipCallPush(message)
            }
            PushType.MissedSipCall -> {
                Timber.tag("PushHandler").d("Parse missed sip call push")
                parseMissedSipCallPush(message)
            }
            PushType.IncomingSipConfCall -> {
                Timber.tag("PushHandler").d("Parse incoming sip conf call push")
                parseIncomingSipConfCallPush(message)
            }
            PushType.AnsweredSipConfCall -> {
                Timber.tag("PushHandler").d("Parse answered sip conf call push")
                parseAnsweredSipConfCallPush(message)
            }
            PushType.MissedSipConfCall -> {
                Timber.tag("PushHandler").d("Parse missed sip conf call push")
                parseMissingSipConfCallPush(message)
            }
            PushType.AnsweredCall -> {
                Timber.tag("PushHandler").d("Parse answered sip call push")
                parseAnsweredCallDataPush(message)
            }
            PushType.Badge -> {
                Timber.tag("PushHandler").d("Parse badge counter push")
                parseBadgeCounterPush(message)
            }
            // Uses the same builder as Badge, so a badge push and an abort-missed-calls push both
            // produce an AbortMissedCallsDataPush carrying only the three counters.
            PushType.AbortMissedCalls -> {
                parseBadgeCounterPush(message)
            }
            // Unlike the badge case, the result also carries the chat id, read as a Long from the
            // ChatId tag.
            PushType.AbortUnreadMessages -> {
                parseChatBadgeCounterPush(message)
            }
            PushType.Contact -> {
                Timber.tag("PushHandler").d("Parse contact push")
                parseContactPush(message)
            }
            PushType.Unknown -> {
                Timber.tag("PushHandler").d("Parse unknown push")
                parseUnknownPush()
            }
            // Has no log line of its own; parseCloudMessagePush writes its own verbose logs after
            // building the result.
            PushType.CloudMessage -> parseCloudMessagePush(message)
        }
    }

    /**
     * The only builder that calls other components: the user-name check and the text formatting
     * both block until they return, and the formatted text replaces the raw body in the result.
     */
    private fun parseMessagePush(msg: RemoteMessage): DataPush {
        // The body is read here for the mention check and again on the next line for formatting,
        // so both steps see the same value.
        val notifyAnyway = isNotifyAnyway(msg.mandatory(MessageBody))
        val content = msg.mandatory(MessageBody)
        // The returned value is only resolved with blockingGet when the result is built below, and
        // its toString() becomes the pushed text.
        val formatted = messageParser.parse(
            text = content
        )
        // Each numeric field falls back on its own. For example, a chat id of "abc" gives null
        // from toLongOrNull and becomes ChatId.default, while the other ids are still parsed. The
        // timestamp is kept as the raw string.
        return MessageDataPush(
            chatId = msg.data[ChatId.tag]?.toLongOrNull() ?: ChatId.default,
            smsCenterMessageId = msg.data[SmId.tag]?.toLongOrNull() ?: SmId.default,
            messageId = msg.data[MessageId.tag]?.toLongOrNull() ?: MessageId.default,
            senderMsisdn = msg.data[MessageSenderMsisdn.tag] ?: MessageSenderMsisdn.default,
            senderNickname = msg.data[MessageSenderNickname.tag] ?: MessageSenderNickname.default,
            chatTitle = msg.data[ChatTitle.tag] ?: ChatTitle.default,
            text = formatted.blockingGet().toString(),
            timestamp = msg.data[Time.tag] ?: Time.default,
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default,
            isNotifyAnyway = notifyAnyway,
        )
    }

    // Resolves to false when the session info can't be obtained.
    private fun isNotifyAnyway(text: String?): Boolean {
        // A null user name makes the !! throw inside the chain; onErrorReturn then turns that into
        // false in the same way as a failed session lookup, after doOnError has logged it.
        return sessionProvider.getSessionInfo()
            .toSingle()
            .map { it.userName!! }
            .map {
                // True only when the text is non-null and contains the user name as a
                // case-sensitive substring. For example, user "anna" and text "hi anna" give true,
                // text "hi Anna" gives false, and a null text gives false.
                text?.contains(it) == true
            }
            .map { it }
            .doOnError { e -> Timber.e(e, "Failed to check if notifyAnyway") }
            .onErrorReturn { false }
            .blockingGet()
    }

    /**
     * Each counter falls back independently. For example, a badge of "5" with no missed entry
     * gives badge 5 and badgeMissed equal to BadgeMissedCounter.default.
     */
    private fun parseBadgeCounterPush(msg: RemoteMessage): AbortMissedCallsDataPush {
        return AbortMissedCallsDataPush(
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default
        )
    }

    /**
     * Reads the same three counters as parseBadgeCounterPush, plus the chat id, so the result can
     * be tied to one chat.
     */
    private fun parseChatBadgeCounterPush(msg: RemoteMessage): AbortUnreadMessages {
        return AbortUnreadMessages(
            chatId = msg.data[ChatId.tag]?.toLongOrNull() ?: ChatId.default,
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default,
        )
    }

    /**
     * Title, body and image come from the notification part and are null when the message has
     * none. LANG_ID and SCOPE_ID become null rather than a default when they are absent or not
     * integers, and REDIRECT_URL is passed through unchanged.
     */
    private fun parseCloudMessagePush(msg: RemoteMessage): CloudMessagePush {
        val push = CloudMessagePush(
            title = msg.notification?.title,
            body = msg.notification?.body,
            langId = msg.data["LANG_ID"]?.toIntOrNull(),
            scopeId = msg.data["SCOPE_ID"]?.toIntOrNull(),
            redirectUrl = msg.data["REDIRECT_URL"],
            imageUrl = msg.notification?.imageUrl
        )
        // The verbose logs below are for diagnostics only; the result is already built, and
        // nothing in them changes it.
        Timber.tag("PushHandler").v("parseCloudMessagePush notification=${msg.notification}")
        Timber.tag("PushHandler").v(
            "parseCloudMessagePush messageId=${msg.messageId}" +
                    " tag=${msg.notification?.tag}" +
                    " channelId=${msg.notification?.channelId}" +
                    " clickAction=${msg.notification?.clickAction}" +
                    " imageUrl=${msg.notification?.imageUrl}" +
                    " link=${msg.notification?.link}" +
                    " icon=${msg.notification?.icon}" +
                    " eventTime=${msg.notification?.eventTime}"
        )
        Timber.tag("PushHandler").v(
            "parseCloudMessagePush" +
                    " bodyLocalizationKey=${msg.notification?.bodyLocalizationKey}" +
                    " bodyLocalizationArgs=[${msg.notification?.bodyLocalizationArgs?.joinToString(",")}]"
        )
        // The data map is flattened as "key->value" pairs joined by "; ", so an empty map logs as
        // "msg.data=[]".
        Timber.tag("PushHandler").v(
            "parseCloudMessagePush msg.data=[${msg.data.map { "${it.key}->${it.value}" }.joinToString("; ")}]"
        )
        return push
    }

    /**
     * isVideoCall is true only for "1". For example, "0" or "2" give false, while an absent value
     * or a non-number such as "yes" gives IsVideoCallFlag.default.
     */
    private fun parseIncomingSipCallPush(msg: RemoteMessage): IncomingSipCallDataPush {
        return IncomingSipCallDataPush(
            sipCallId = msg.data[SipCallId.tag] ?: SipCallId.default,
            isVideoCall = msg.data[IsVideoCallFlag.tag]?.toIntOrNull()?.let { it == 1 } ?: IsVideoCallFlag.default,
            callerMsisdn = msg.data[CallerMsisdn.tag] ?: CallerMsisdn.default,
            text = msg.data[NotificationText.tag] ?: NotificationText.default,
            time = msg.data[Time.tag] ?: Time.default,
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default,
        )
    }

    /**
     * The chat id here comes from the ConfChatId tag, not ChatId, and this builder reads the same
     * fields as parseAnsweredSipConfCallPush.
     */
    private fun parseIncomingSipConfCallPush(msg: RemoteMessage): IncomingSipConfCallDataPush {
        return IncomingSipConfCallDataPush(
            chatId = msg.data[ConfChatId.tag]?.toLongOrNull() ?: ConfChatId.default,
            sipCallId = msg.data[SipCallId.tag] ?: SipCallId.default,
            sipConfId = msg.data[SipConfId.tag] ?: SipConfId.default,
            voiceServer = msg.data[SipConfVoice.tag] ?: SipConfVoice.default,
            text = msg.data[NotificationText.tag] ?: NotificationText.default,
            time = msg.data[Time.tag] ?: Time.default,
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default,
        )
    }

    /**
     * Uses the same tags and fallbacks as the incoming conference builder; only the resulting type
     * differs.
     */
    private fun parseAnsweredSipConfCallPush(msg: RemoteMessage): AnsweredSipConfCallDataPush {
        return AnsweredSipConfCallDataPush(
            chatId = msg.data[ConfChatId.tag]?.toLongOrNull() ?: ConfChatId.default,
            sipCallId = msg.data[SipCallId.tag] ?: SipCallId.default,
            sipConfId = msg.data[SipConfId.tag] ?: SipConfId.default,
            voiceServer = msg.data[SipConfVoice.tag] ?: SipConfVoice.default,
            text = msg.data[NotificationText.tag] ?: NotificationText.default,
            time = msg.data[Time.tag] ?: Time.default,
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default,
        )
    }

    /**
     * Differs from the other conference builders by also reading the SipConfNickname tag, and it
     * logs both the message and the built result at info level before returning.
     */
    private fun parseMissingSipConfCallPush(msg: RemoteMessage): MissedSipConfCallDataPush {
        val push = MissedSipConfCallDataPush(
            chatId = msg.data[ConfChatId.tag]?.toLongOrNull() ?: ConfChatId.default,
            sipCallId = msg.data[SipCallId.tag] ?: SipCallId.default,
            sipConfId = msg.data[SipConfId.tag] ?: SipConfId.default,
            nickname = msg.data[SipConfNickname.tag] ?: SipConfNickname.default,
            voiceServer = msg.data[SipConfVoice.tag] ?: SipConfVoice.default,
            text = msg.data[NotificationText.tag] ?: NotificationText.default,
            time = msg.data[Time.tag] ?: Time.default,
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default,
        )
        Timber.tag("PushHandler").i("parseMissingSipConfCallPush($msg) -> $push")
        return push
    }

    /**
     * Reads the same tags as parseIncomingSipCallPush, including the rule that only "1" marks a
     * video call.
     */
    private fun parseMissedSipCallPush(msg: RemoteMessage): MissedSipCallDataPush {
        return MissedSipCallDataPush(
            sipCallId = msg.data[SipCallId.tag] ?: SipCallId.default,
            callerMsisdn = msg.data[CallerMsisdn.tag] ?: CallerMsisdn.default,
            isVideoCall = msg.data[IsVideoCallFlag.tag]?.toIntOrNull()?.let { it == 1 } ?: IsVideoCallFlag.default,
            text = msg.data[NotificationText.tag] ?: NotificationText.default,
            time = msg.data[Time.tag] ?: Time.default,
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default,
        )
    }

    /**
     * Uses the same fields and fallbacks as the incoming-call builder, so an answered call can be
     * matched by sipCallId.
     */
    private fun parseAnsweredCallDataPush(msg: RemoteMessage): AnsweredCallDataPush {
        return AnsweredCallDataPush(
            sipCallId = msg.data[SipCallId.tag] ?: SipCallId.default,
            isVideoCall = msg.data[IsVideoCallFlag.tag]?.toIntOrNull()?.let { it == 1 } ?: IsVideoCallFlag.default,
            callerMsisdn = msg.data[CallerMsisdn.tag] ?: CallerMsisdn.default,
            text = msg.data[NotificationText.tag] ?: NotificationText.default,
            time = msg.data[Time.tag] ?: Time.default,
            badgeMissed = msg.data[BadgeMissedCounter.tag]?.toIntOrNull() ?: BadgeMissedCounter.default,
            badgeUnread = msg.data[BadgeUnreadCounter.tag]?.toIntOrNull() ?: BadgeUnreadCounter.default,
            badge = msg.data[BadgeCounter.tag]?.toIntOrNull() ?: BadgeCounter.default,
        )
    }

    /**
     * Reuses the CallerMsisdn and NotificationText tags for the contact's msisdn and message, each
     * with its tag default when absent.
     */
    private fun parseContactPush(msg: RemoteMessage): ContactDataPush {
        return ContactDataPush(
            msisdn = msg.data[CallerMsisdn.tag] ?: CallerMsisdn.default,
            message = msg.data[NotificationText.tag] ?: NotificationText.default,
        )
    }

    /**
     * Carries no data from the message, so a push of unknown type still yields a DataPush instead
     * of an exception.
     */
    private fun parseUnknownPush(): UnknownDataPush {
        return UnknownDataPush()
    }
}
