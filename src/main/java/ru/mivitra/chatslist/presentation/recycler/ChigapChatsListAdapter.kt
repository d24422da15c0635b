/*
 * Shows chat list rows through ChigapChatViewHolder and maps row positions back to chat models.
 * The holder gets this adapter's position-based handlers, which look the chat up in items and
 * forward it to the listeners passed to the base adapter. Binding records each chat id's row View
 * so that a click can store the clicked row's view in currentItemView before the chat click
 * listener runs.
 */
package ru.mivitra.chatslist.presentation.recycler

import android.text.Spanned
import android.view.View
import io.reactivex.Single
import ru.mivitra.chatlist.impl.adapter.chigap.databinding.ItemChatslistBinding
import ru.mivitra.chatslist.presentation.ChatListComponent
import ru.mivitra.chatslist.presentation.ChatListDecorators
import ru.mivitra.chatslist.presentation.ChatListPresentationModel
import ru.mivitra.chatslist.presentation.ChatsListAdapter
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

class ChigapChatsListAdapter(
    chatClickListener: (ChatListPresentationModel) -> Unit,
    avatarClickListener: (ChatListPresentationModel) -> Unit,
    boxChecked: (chatId: Long, isChecked: Boolean) -> Unit,
    mentionsParser: (text: String) -> Single<Spanned>,
    isSharingForward: Boolean,
    decorators: ChatListDecorators,
    delegates: ChatDelegates,
    chatListConfig: ChatListComponent.Config
) : ChatsListAdapter<ChigapChatViewHolder, ItemChatslistBinding>(
    chatClickListener, avatarClickListener, boxChecked,
    mentionsParser,
    isSharingForward,
    decorators,
    delegates,
    chatListConfig,
    ItemChatslistBinding::inflate
) {

    /**
     * Rows are identified by chatId when the list is replaced through diffedListBy.
     */
    override var items: List<ChatListPresentationModel> by diffedListBy { it.chatId }

    /**
     * Set just before chatClickListener runs, so the listener can read the clicked row's view; it
     * stays null until the first click.
     */
    var currentItemView: View? = null

    /**
     * Filled on every bind and never cleared here. Recycled views can be listed under several chat
     * ids, and the last bind for a chat id wins.
     */
    var chatItemViews: MutableMap<Long, View> = mutableMapOf()

    override fun getItemCount() = items.size

    override fun provideViewHolder(
        binding: ItemChatslistBinding,
        viewType: Int
    ): ChigapChatViewHolder {

        return ChigapChatViewHolder(
            binding,
            ::onChatClick,
            ::onAvatarClick,
            ::onBoxChecked,
            mentionsParser,
            isSharingForward,
            decorators,
            delegates,
            chatListConfig
        )
    }

    override fun onBindViewHolder(holder: ChigapChatViewHolder, position: Int) {
        holder.bind(items[position])
        // Recorded after bind so that a later click on this chat finds its row view.
        chatItemViews[items[position].chatId] = holder.itemView
    }

    /**
     * The chat id doubles as the RecyclerView item id, matching the key used for diffing.
     */
    override fun getItemId(position: Int): Long {
        return items[position].chatId
    }

    internal fun onChatClick(position: Int) {
        // A negative position, such as RecyclerView's -1 for a holder without a position, is
        // ignored instead of being used as an index into items.
        if (position >= 0) {
            // Looked up by chat id, so it is null if this chat was never bound.
            currentItemView = chatItemViews[items[position].chatId]
            chatClickListener(items[position])
        }
    }

    internal fun onAvatarClick(position: Int) {
        if (position >= 0) {
            avatarClickListener(items[position])
        }
    }

    internal fun onBoxChecked(position: Int, isChecked: Boolean) {
        if (position >= 0) {
            boxChecked(items[position].chatId, isChecked)
        }
    }
}
