/*
 * Holds ids, display names, importances and descriptions for notification channels in two
 * families, chat messages and incoming calls. Each family has a root id prefix and a general
 * channel whose id extends that prefix with "default". Each family also has an importance and
 * description shared by its per-contact channels.
 */
package ru.mivitra.android.components.notifications.shared.di

import android.app.NotificationManager

object ChannelMetadata {

    /**
     * This id lies outside both prefixed families.
     */
    const val DEFAULT_CHANNEL_ID = "torronor_channel.DEFAULT"
    /*            чат             */
    /** ===== ROOT CATEGORIES ===== **/
    const val CHAT_MSG_ROOT_ID = "chat_msg_"
    const val CHAT_MSG_ROOT_NAME = ""
    /** ===== INDIVIDUAL SETTINGS ===== **/
    const val CHAT_MSG_GENERAL_ID = "chat_msg_default"
    const val CHAT_MSG_GENERAL_NAME = "Сообщения в чатах"
    /**
     * IMPORTANCE_HIGH lets notifications make sound and may show them as heads-up.
     */
    const val CHAT_MSG_GENERAL_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH
    const val CHAT_MSG_GENERAL_DESCRIPTION = "Параметры уведомлений о новых сообщениях для всех чатов"
    /** ===== MAIN CHANNELS ===== **/
    const val CHAT_MSG_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH
    const val CHAT_MSG_DESCRIPTION = "Индивидуальные настройки уведомлений для чата с этим собеседником"

    /*        входящ. звонки            */
    const val INCALL_ROOT_ID = "incall_"
    const val INCALL_ROOT_NAME = ""

    const val INCALL_GENERAL_ID = "incall_default"
    const val INCALL_GENERAL_NAME = "Входящие звонки"
    const val INCALL_GENERAL_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH
    const val INCALL_GENERAL_DESCRIPTION = "Параметры уведомлений о входящих звонках"

    /**
     * Applies to every per-subscriber call channel, unlike the INCALL_GENERAL values, which
     * describe one shared channel.
     */
    const val INCALL_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH
    const val INCALL_DESCRIPTION = "Индивидуальные настройки уведомлений о входящих звонках от этого абонента"

}
