/*
 * Base class for chat-list adapters. It holds the callbacks, display settings and decorators
 * shared by concrete adapters, which pick the view holder and binding types.
 */
package ru.mivitra.chatslist.presentation

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Single
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

/**
 * Only inflater goes straight to BaseAdapter and is not kept. The other parameters stay protected
 * so subclasses can use them when binding rows. mentionsParser returns an Rx Single, so a subclass
 * must subscribe to it before it gets the Spanned text.
 */
abstract class ChatsListAdapter<ChatViewHolderT : BaseViewHolder, ViewBindingT : ViewBinding> constructor(
    protected val chatClickListener: (ChatListPresentationModel) -> Unit,
    protected val avatarClickListener: (ChatListPresentationModel) -> Unit,
    protected val boxChecked: (Long, Boolean) -> Unit,
    protected val mentionsParser: (String) -> Single<Spanned>,
    protected val isSharingForward: Boolean,
    protected val decorators: ChatListDecorators,
    protected val delegates: ChatDelegates,
    protected val chatListConfig: ChatListComponent.Config,
    inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBindingT
) : BaseAdapter<ChatViewHolderT, ViewBindingT>(inflater) {

    /**
     * Each subclass provides the storage behind this list and decides what happens when a new list
     * is assigned.
     */
    abstract var items: List<ChatListPresentationModel>
}
