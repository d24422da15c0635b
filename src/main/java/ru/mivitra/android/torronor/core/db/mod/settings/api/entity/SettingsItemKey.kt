/*
 * String keys stored in the name column of settings rows; the exact text, not the constant name,
 * identifies a stored row, so changing a value orphans rows already saved under it.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

object SettingsItemKey {

    const val NOTIFICATION_PERMISSION_REQUEST = "ru.mivitra.coredata.NOTIFICATION_PERMISSION_REQUEST"
    const val LAST_SHARE_INTENT_ID = "ru.mivitra.coredata.LAST_SHARE_INTENT_ID"
    const val CONTACTS_SORTING_ORDER = "ru.mivitra.coredata.CONTACTS_SORTING_ORDER"
    const val CHATBACKGROUND = "ru.mivitra.coredata.CHATBACKGROUND"
    const val SCREEN_BY_DEFAULT = "ru.mivitra.coredata.SCREEN_BY_DEFAULT"
    const val SAVE_TO_GALLERY_ON_OFF = "ru.mivitra.coredata.SAVE_TO_GALLERY_ON_OFF"
    const val SAVE_CHATS_MEDIA_TO_GALLERY = "ru.mivitra.coredata.SAVE_CHATS_MEDIA_TO_GALLERY"
    const val SAVE_FEED_MEDIA_TO_GALLERY = "ru.mivitra.coredata.SAVE_FEED_MEDIA_TO_GALLERY"
    const val SAVE_TO_GALLERY_ADVICE_SHOWN = "ru.mivitra.coredata.SAVE_TO_GALLERY_ADVICE_SHOWN"
    /**
     * The stored text is DARKTHEME_ON_OFF, without the underscore in the constant name; the same
     * holds for DARK_THEME_AUTO.
     */
    const val DARK_THEME_ON_OFF = "ru.mivitra.coredata.DARKTHEME_ON_OFF"
    const val DARK_THEME_AUTO = "ru.mivitra.coredata.DARKTHEME_AUTO"
    const val THEME_TEXT_SIZE = "ru.mivitra.coredata.THEME_TEXT_SIZE"
    const val HELLO_ONBOARDING_SHOWN = "ru.mivitra.coredata.HELLO_ONBOARDING_SHOWN"
    const val CALENDAR_LOGIN = "ru.mivitra.coredata.CALENDAR_LOGIN"
    const val CALENDAR_PASSWORD = "ru.mivitra.coredata.CALENDAR_PASSWORD"
    const val CONTACTS_SYNC_LAST_START = "ru.mivitra.coredata.CONTACTS_SYNC_LAST_START"
    @Deprecated("use CONTACTS_FIRST_SYNC_STATUS")
    const val CONTACTS_FIRST_SYNC_COMPLETE = "ru.mivitra.coredata.CONTACTS_FIRST_SYNC_COMPLETE"
    /**
     * Unlike most keys this one, like LOCK_GSM_SWITCH_UNTIL, has no package-style prefix, so rows
     * hold the bare word.
     */
    const val CONTACTS_FIRST_SYNC_STATUS = "CONTACTS_FIRST_SYNC_STATUS"
    const val PASSWORD_IS_SET = "ru.mivitra.coredata.PASSWORD_IS_SET"
    const val LOCK_GSM_SWITCH_UNTIL = "LOCK_GSM_SWITCH_UNTIL"
    const val DEFAULT_SETTINGS = "ru.mivitra.coredata.DEFAULT_SETTINGS"
    /**
     * Internal, so only code in this module can reference this key.
     */
    internal const val CHAT_HINT_LONGCLICK_ON_SEND_MESSAGE_BUTTON = "ru.mivitra.coredata.CHAT_HINT_LONGCLICK_ON_SEND_MESSAGE_BUTTON"
    const val BADGE_TOTAL_UNREAD_MESSAGES = "ru.mivitra.coredata.BADGE_TOTAL_UNREAD_MESSAGES"
    const val BADGE_TOTAL_MISSED_CALLS = "ru.mivitra.coredata.BADGE_TOTAL_MISSED_CALLS"
    const val LAST_ACTIVITY_NAME = "ru.mivitra.coredata.LAST_ACTIVITY_NAME"
    const val TIMESTAMP_LAST_UPDATE_REQUEST = "ru.mivitra.coredata.TIMESTAMP_LAST_UPDATE_REQUEST"
    const val INTENT_INCOMING_CALL_PROCESSED = "ru.mivitra.coredata.INTENT_INCOMING_CALL_PROCESSED"
    const val INTENT_INCOMING_CALL_SENT = "ru.mivitra.coredata.INTENT_INCOMING_CALL_SENT"

    const val AUTO_CREATE_CHATBOT = "ru.mivitra.coredata.AUTO_CREATE_CHATBOT"
    const val PINNED_CHATBOT = "ru.mivitra.coredata.PINNED_CHATBOT"
}
