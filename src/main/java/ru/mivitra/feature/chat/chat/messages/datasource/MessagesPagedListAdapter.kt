/*
 * Binds paged chat messages to view holders and restores the scroll position once, when the first
 * non-empty list arrives. Null items from the PagedList are paging placeholders: they get view
 * type 0 and a cleared holder. saveLastCompletelyVisibleLocalId sends the localId of the fully
 * visible item to the action processor. On the next first load, scrollToLastPositionOnceOnSuccess
 * reads that value back from the settings and scrolls to it. Check changes from holders are routed
 * through onItemCheckChanged to the messageCheckChanged callback, together with the message at
 * that position.
 */
package ru.mivitra.feature.chat.chat.messages.datasource

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.messages.view.MessageViewHolder
import ru.mivitra.feature.chat.chat.messages.view.MessageViewHolderHelper
import ru.mivitra.feature.chat.chat.messages.view.MessageViewHolderSettings
import ru.mivitra.feature.chat.domain.message.isService
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates
import timber.log.Timber

/**
 * Адаптер сообщений чата
 */
class MessagesPagedListAdapter(
    private val settings: MessageViewHolderSettings,
    private val messageCheckChanged: (Message?, Boolean) -> Unit,
    private val isMultipleChoiceMode: LiveData<Boolean>,
    private val multiChoicedMessagesList: List<@JvmSuppressWildcards Message>,
    private val firstUnreadMessageIndex: LiveData<Long>?,
    private val delegates: ChatDelegates
) : PagedListAdapter<Message, MessageViewHolder>(MessagesDiffItemCallback()) {

    /**
     * Read on every bind, so a change reaches only holders bound after it.
     */
    var inTheBottomOfTheList = false
    /**
     * Set after the first non-empty list is handled, even when the saved message is not found, so
     * the restore runs at most once per adapter instance.
     */
    private var alreadyScrolledToLastPosition = false
    var firstUnreadMessageLocalId: Long? = null
    /**
     * Both saving and restoring cast this view's layout manager to LinearLayoutManager, so any
     * other layout manager type makes those casts throw.
     */
    private val recyclerView = settings.recyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {

        val messageViewHolder = MessageViewHolderHelper.onCreateViewHolder(settings, parent, viewType)
        messageViewHolder.attachDelegate(delegates)
        return messageViewHolder
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        // A null item is a placeholder that is not loaded yet, so the holder is cleared instead of
        // keeping content from its previous bind.
        message?.let {
            holder.bindTo(
                message,
                inTheBottomOfTheList,
                ::onItemCheckChanged,
                isMultipleChoiceMode,
                multiChoicedMessagesList,
                firstUnreadMessageIndex
            )
        } ?: holder.clear()
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholders get type 0, and loaded messages get the layout-based type chosen by the
        // helper.
        return getItem(position)?.let { MessageViewHolderHelper.getMessageViewHolderLayout(it) } ?: 0
    }

    override fun getItemId(position: Int): Long {
        // The message localId serves as the item id, and a placeholder falls back to the default
        // id.
        return getItem(position)?.localId ?: super.getItemId(position)
    }

    override fun onViewRecycled(holder: MessageViewHolder) {
        holder.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        holder.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: MessageViewHolder) {
        holder.onViewDetachedFromWindow(holder)
    }

    override fun onCurrentListChanged(previousList: PagedList<Message>?, currentList: PagedList<Message>?) {
        // Called on every list swap, but only the first non-empty list leads to a scroll.
        scrollToLastPositionOnceOnSuccess(currentList)
    }

    /** Сохранение последнего полностью видимого `localId` сообщения.
     * Если это первое сообщение списка, сохраняется `null`
     * **/
    fun saveLastCompletelyVisibleLocalId() {

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemPositionFirst = layoutManager.findFirstCompletelyVisibleItemPosition()
        val viewHolderFirst = recyclerView.findViewHolderForAdapterPosition(itemPositionFirst)

        Timber.d("saveLastCompletelyVisibleLocalId(): itemPositionFirst=%d, viewHolderFirst=%s", itemPositionFirst, viewHolderFirst)

        // When no item is completely visible, the position is RecyclerView.NO_POSITION, no holder
        // is found, and nothing is saved.
        if (viewHolderFirst == null) return
        var localId: Long? = viewHolderFirst.itemId

        // The whole list is walked, but only index 0 can match. When the fully visible item is the
        // first in the list, null is saved, so the restore scrolls to position 0 instead of
        // searching by id.
        currentList?.withIndex()?.forEach { (index, message) ->
            if (message?.localId == localId && index == 0) {
                localId = null
            }
        }

        Timber.d("saveLastCompletelyVisibleLocalId(): localId=%d", localId)

        settings.actionProcessor.processAction(ChatAction.SetLastCompletelyVisibleLocalId(localId))
    }

    /**
     * Прокрутка к сохранённому последнему полностью видимому сообщению или к началу списка, если оно не сохранено
     * Событие происходит один раз
     */
    private fun scrollToLastPositionOnceOnSuccess(currentList: PagedList<Message>?) {

        if (alreadyScrolledToLastPosition) return
        if (currentList == null || currentList.isEmpty()) return

        var scrollTo: Int? = null
        // This is the value earlier sent through the action processor, and null means the start of
        // the list.
        val localId = settings.getLastCompletelyVisibleLocalId()

        if (localId == null) {
            scrollTo = 0

        } else {
            // A linear scan over the loaded items, in which placeholders never match and the last
            // matching index wins. For example, a saved localId of 42 found at index 7 gives a
            // scrollTo of 7.
            currentList.withIndex().forEach { (index, message) ->
                if (message?.localId == localId) {
                    scrollTo = index
                }
            }
        }

        // scrollTo stays null only when the saved id is absent from the current list, and then the
        // scroll position is left unchanged.
        if (scrollTo != null) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // An offset of 0 places the target item flush with the start edge of the list.
            layoutManager.scrollToPositionWithOffset(scrollTo!!, 0)
        }

        alreadyScrolledToLastPosition = true
    }

    /**
     * Passed to holders as a function reference, and for a placeholder position the callback
     * receives a null message.
     */
    internal fun onItemCheckChanged(position: Int, checked: Boolean) {
        messageCheckChanged(
            getItem(position),
            checked
        )
    }

    /** Возвращает индекс первого непрочитанного сообщения */
    private fun getFirstUnreadPosition(currentList: PagedList<Message>): Int {
        val messages = currentList.filter { it.isIncomingAndNotService() }

        // если нет входящих сообщений или первое из них прочитано, возвращаем 0
        if (messages.isEmpty()) return 0
        val firstMessage = messages[0]
        if (firstMessage.isRead()) return 0

        // берем все сообщения кроме первого
        for (i in 1 until messages.size) {
            val message = messages[i]

            // если сообщение прочитано, возвращаем индекс предыдущего
            if (message.isRead()) {
                val previousMessage = messages[i - 1]
                return currentList.indexOf(previousMessage)
            }
        }

        return 0
    }

    private fun Message.isIncomingAndNotService(): Boolean = isIncoming == true && !isService
}
