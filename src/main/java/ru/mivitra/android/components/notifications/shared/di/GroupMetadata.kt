/*
 * Ids and display names for three notification channel groups: general settings, chat messages and
 * incoming calls.
 */
package ru.mivitra.android.components.notifications.shared.di

object GroupMetadata {
    const val GENERAL_GROUP_ID = "group_default"
    const val GENERAL_GROUP_NAME = "Общие настройки"

    const val CHAT_MSG_GROUP_ID = "group_messages"
    const val CHAT_MSG_GROUP_NAME = "Сообщения в чатах"

    const val INCALL_GROUP_ID = "group_calls"
    const val INCALL_GROUP_NAME = "Входящие звонки"

}
