/*
 * Domain form of one stored index value, pairing a typed scope with its value; from rebuilds it
 * from a database row.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.entity

data class HIndexItem(
    val scope: HIndexScope,
    val value: Long
) {
    companion object {
        /**
         * Singleton scopes ignore the stored id, while Chat and both custom channel scopes rebuild
         * from it, e.g. a CHAT row with id 42 becomes Chat(42); the exhaustive when needs a branch
         * for any new enum constant.
         */
        fun from(entity: HIndexItemEntity): HIndexItem {
            return HIndexItem(
                scope = when(entity.scope) {
                    HIndexScopeType.CHATS_LIST -> HIndexScope.ChatsList
                    HIndexScopeType.CONTACTS -> HIndexScope.Contacts
                    HIndexScopeType.CHAT -> HIndexScope.Chat(entity.id)
                    HIndexScopeType.CALL_LOG -> HIndexScope.CallLog
                    HIndexScopeType.GENERAL_CHAT_MSG_CHANNEL -> HIndexScope.GeneralChatMsgChannel
                    HIndexScopeType.GENERAL_INCALL_CHANNEL -> HIndexScope.GeneralIncallChannel
                    HIndexScopeType.CUSTOM_CHAT_MSG_CHANNEL -> HIndexScope.CustomChatMsgChannel(entity.id)
                    HIndexScopeType.CUSTOM_INCALL_CHANNEL -> HIndexScope.CustomIncallChannel(entity.id)
                    HIndexScopeType.LENTA_REACTIONS -> HIndexScope.LentaReactions
                },
                value = entity.value
            )
        }
    }
}
