/*
 * Typed descriptors of data-push fields: each object pairs a map key with the default to use when
 * the key is absent, and its type parameter fixes the value type. Some keys are shared and read
 * the same entry. "message" is used by NotificationText and MessageBody, "nickname" by
 * SipConfNickname and MessageSenderNickname, and "a" by MessageSenderMsisdn and CallerMsisdn.
 */
package ru.mivitra.android.components.fcm.pushes.parser

sealed class PushData<T : Any>(val tag: String, val default: T) {
    object Type : PushData<Int>("type", -1)
    object Category : PushData<String>("category", "")
    /**
     * The default UNIDENTIFIED matches the fallback in DataPushCategory.fromString.
     */
    object CategoryExt : PushData<DataPushCategory>("category_ext", DataPushCategory.UNIDENTIFIED)
    object Clean : PushData<Boolean>("clean", false)
    object Sound : PushData<String>("sound", "")
    object NotificationText : PushData<String>("message", "")
    object Time : PushData<String>("time", "")
    object EwTime : PushData<String>("ew_time", "")

    object SipCallId : PushData<String>("sip_call_id", "")
    object SipConfId : PushData<String>("conf_id", "")
    object SipConfVoice : PushData<String>("uri", "")
    object SipConfNickname : PushData<String>("nickname", "")
    object IsVideoCallFlag : PushData<Boolean>("ew_is_video_call", false)

    object MessagePrefixLen : PushData<Int>("name_len", 0)
    object MessageBody : PushData<String>("message", "")
    /**
     * -1L is the default for every Long id here, marking an id that was not sent.
     */
    object MessageId : PushData<Long>("message_id", -1L)
    object MessageSenderMsisdn : PushData<String>("a", "")
    object MessageSenderNickname : PushData<String>("nickname", "")
    object ChatId : PushData<Long>("g", -1L)
    object SmId : PushData<Long>("sm_id", -1L)
    object ChatTitle : PushData<String>("chatname", "")
    object ConfChatId : PushData<Long>("chat_id", -1L)

    object CallerMsisdn : PushData<String>("a", "")

    // Counters
    object BadgeCounter : PushData<Int>("badge", 0)
    object BadgeUnreadCounter : PushData<Int>("badge_message", 0)
    object BadgeMissedCounter : PushData<Int>("badge_call", 0)
}
