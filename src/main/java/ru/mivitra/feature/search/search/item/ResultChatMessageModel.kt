/*
 * Row model for a chat shown with a message preview, used for both recent chats and message search
 * hits.
 */
package ru.mivitra.feature.search.search.item

import android.text.SpannableString

data class ResultChatMessageModel(
    val id: Long,
    val title: String,
    val firstFoundMessage: SpannableString,
    val hasTimeSubmit: Boolean,
    val timeSubmit: String?,
    val hasUnreadMessages: Boolean,
    val countUnreadMessages: String,
    val avatarUri: String?,
    val searchQuery: String?
) : ResultItemModel {

    /**
     * The view type is the enum ordinal, so reordering ViewType entries changes this id.
     */
    override fun getViewTypeId(): Int {
        return ViewType.CHAT_WITH_MESSAGE.ordinal
    }
}
