/*
 * Shows placeholder text for a deleted message after the shared binding, with the wording chosen
 * by whether the message is incoming. Clicks and context-menu requests are ignored.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R

/**
 * Template for possible mine and not mine items.
 */
abstract class ItemDeletedViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : MessageViewHolder(settings, parent, view) {

    /**
     * Every layout used with this holder must contain body_tv, or construction fails on the
     * non-null property.
     */
    protected val bodyTv: AppCompatTextView = view.findViewById(R.id.body_tv)

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
) {
        super.bindTo(
            message, inTheBottomOfTheList,boxChecking, isMultipleChoiceMode,
            multiChoicedMessagesList, firstUnreadMessageIndex
        )

        initBody()
    }

    private fun initBody() {
        // Only an explicit true counts as incoming; false or null shows the own-message text.
        bodyTv.text = if (message.isIncoming == true) {
            view.resources.getString(R.string.message_is_somebody_deleted)
        } else {
            view.resources.getString(R.string.message_is_your_deleted)
        }
    }

    /**
     * Left empty so that deleted messages do nothing on tap and offer no context menu.
     */
    override fun onClick(view: View?) {}

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {}
}
