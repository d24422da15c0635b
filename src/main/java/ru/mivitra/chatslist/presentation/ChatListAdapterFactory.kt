/*
 * Defines how the chat list adapter is built: callers pass chat, avatar, checkbox and
 * mention-parsing callbacks and a sharing-or-forwarding flag.
 */
package ru.mivitra.chatslist.presentation

import android.text.Spanned

import io.reactivex.Single

interface ChatListAdapterFactory {
    fun provide(
        chatClickListener: (ChatListPresentationModel) -> Unit,
        avatarClickListener: (ChatListPresentationModel) -> Unit,
        boxChecked: (Long, Boolean) -> Unit,
        mentionsParser: (String) -> Single<Spanned>,
        isSharingForward: Boolean
    ): ChatsListAdapter<*, *>
}
