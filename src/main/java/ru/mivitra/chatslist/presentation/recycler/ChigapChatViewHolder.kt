/*
 * Binds one chat row from its presentation model and reports clicks and check box changes by
 * position. Text with mentions is shown plain at once and swapped for the parsed, styled text when
 * the parser emits. A rebind cancels any parse still pending for the row's previous chat.
 */
package ru.mivitra.chatslist.presentation.recycler

import android.graphics.Color
import android.text.Spanned
import androidx.core.view.isVisible
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.mivitra.chatlist.impl.adapter.chigap.databinding.ItemChatslistBinding
import ru.mivitra.chatslist.presentation.ChatListComponent
import ru.mivitra.chatslist.presentation.ChatListDecorators
import ru.mivitra.chatslist.presentation.ChatListPresentationModel
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

/**
 * One row of the chat list: avatar, title, last message (or typing) with its time and status,
 * unread counter and mention mark; while sharing or forwarding, a check box picks the chat.
 */
class ChigapChatViewHolder(
    private val binding: ItemChatslistBinding,
    onChatClick: (Int) -> Unit,
    onAvatarClick: (Int) -> Unit,
    private val onBoxChecked: (Int, Boolean) -> Unit,
    private val mentionsParser: (text: String) -> Single<Spanned>,
    private val isSharingForward: Boolean,
    private val decorators: ChatListDecorators,
    private val delegates: ChatDelegates,
    private val chatListConfig: ChatListComponent.Config
) : BaseViewHolder(binding.root) {

    /**
     * The pending mention parse for the text now shown; it is disposed and replaced on each bind.
     */
    private var messageDisposable: Disposable? = null

    /**
     * Built once per holder and reused across binds.
     */
    private val avatarLoader by lazy {
        AvatarLoader(binding.chatslistItemAvatar).setTextColor(Color.WHITE)
    }

    init {
        binding.root.setSafeOnClickListener(onChatClick)
        binding.chatslistItemAvatar.setSafeOnClickListener(onAvatarClick)
    }

    fun bind(item: ChatListPresentationModel) = with(binding) {
        chatslistItemName.text = item.chatTitle
        chatslistItemTime.text = decorators.timeFormatter.fromMillis(item.lastMessage?.deliveredDate)
        // Hidden at zero, though the text is still set.
        chatslistItemCount.isVisible = item.unreadMessagesCount > 0
        chatslistItemCount.text = item.unreadMessagesCount.toString()
        ivMention.isVisible = item.unreadMentionsFlag > 0
        chatslistItemStatusImg.isVisible = item.statusIconResId != null
        item.statusIconResId?.let(chatslistItemStatusImg::setImageResource)
        // The status is shown only for a last message known to be outgoing; a missing last message
        // counts as not outgoing.
        val outgoing = item.message?.takeIf { item.lastMessage?.isIncoming == false }
        chatslistItemLastMessageStatus.isVisible = outgoing != null
        outgoing?.let { delegates.setMessageStatus(it, chatslistItemLastMessageStatus) }
        // Typing text wins over the last message; with neither, the row shows empty text.
        bindMessage(item.lastTypingText ?: item.lastMessage?.bodyStripped.orEmpty())
        avatarLoader.setImageUri(item.avatarUri).setText(item.chatTitle).load()
        // The listener is removed before the box is reset, so clearing a recycled row's check
        // isn't reported for the new position. Selection starts unchecked on every bind.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isVisible = isSharingForward
        checkBox.isChecked = false
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (hasPosition) onBoxChecked(adapterPosition, isChecked)
        }
    }

    private fun bindMessage(text: String) {
        messageDisposable?.dispose()
        binding.chatslistItemMessage.text = text
        // Parse errors are ignored and leave the plain text in place.
        messageDisposable = mentionsParser(text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.chatslistItemMessage.text = it }, {})
    }
}
