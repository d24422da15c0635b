/*
 * Intent-extra keys shared by the notification services for chat, message, sender, privacy,
 * channel and reply-text values.
 */
package ru.mivitra.android.components.notifications.services

object MessageNotificationServiceContract {
    const val EXTRA_CHAT_ID_KEY = "ru.mivitra.ew.EXTRA.CHAT_ID"
    const val EXTRA_MESSAGE_ID_KEY = "ru.mivitra.ew.EXTRA.MESSAGE_ID"
    const val EXTRA_SENDER_MSISDN_ID_KEY = "ru.mivitra.ew.EXTRA.SENDER_MSISDN"
    const val EXTRA_IS_PRIVATE_KEY = "ru.mivitra.ew.EXTRA.IS_PRIVATE"
    const val EXTRA_TEXT_REPLY_ID_KEY = "ru.mivitra.ew.EXTRA.TEXT_REPLY"
    const val EXTRA_CHANNEL_ID_KEY = "ru.mivitra.ew.EXTRA.CHANNEL_ID"
}
