/*
 * Typed scopes whose type and id form the row key; singleton scopes fix id at 0, so each has one
 * row, while Chat and the custom channel scopes get one row per id.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.entity

sealed class HIndexScope(
    val type: HIndexScopeType,
    val id: Long,
) {
    object ChatsList: HIndexScope(HIndexScopeType.CHATS_LIST, 0L)
    object Contacts: HIndexScope(HIndexScopeType.CONTACTS, 0L)
    class Chat(id: Long): HIndexScope(HIndexScopeType.CHAT, id)

    object CallLog: HIndexScope(HIndexScopeType.CALL_LOG, 0L)

    object GeneralChatMsgChannel: HIndexScope(HIndexScopeType.GENERAL_CHAT_MSG_CHANNEL, 0L)
    object GeneralIncallChannel: HIndexScope(HIndexScopeType.GENERAL_INCALL_CHANNEL, 0L)

    class CustomChatMsgChannel(id: Long): HIndexScope(HIndexScopeType.CUSTOM_CHAT_MSG_CHANNEL, id)
    class CustomIncallChannel(id: Long): HIndexScope(HIndexScopeType.CUSTOM_INCALL_CHANNEL, id)

    //lenta
    object LentaReactions: HIndexScope(HIndexScopeType.LENTA_REACTIONS, 0L)
}
