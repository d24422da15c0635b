/*
 * Holds the chat list feature switches; each defaults to false, so Config() enables none.
 */
package ru.mivitra.chatslist.presentation

class ChatListComponent {
    data class Config(
        val enableSearch: Boolean = false,
        val enableRoleBasedMode: Boolean = false,
        val enableMultiForward: Boolean = false,
        val enableDraftPreview: Boolean = false
    )
}
