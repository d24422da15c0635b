/*
 * Shows a calendar-record message as an outgoing (right) bubble, with the same five text views and
 * empty-string fallbacks as the left variant. A long press builds a menu with a copy item and then
 * the base items, unless multiple-choice mode is active. Choosing copy sends the calendar record's
 * display text, built with the view's resources, to processAction. Other items go to the base
 * class.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.domain.message.dateToString
import ru.mivitra.feature.chat.domain.message.getViewText

class CalRecordViewHolderRight(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.chat_rv_item_calrec_right, parent, false)
) : MessageViewHolder(settings, parent, view) {

    /**
     * Cached at construction and reused across binds of the recycled holder.
     */
    private val titleTv = view.findViewById<AppCompatTextView>(R.id.title_tv)
    private val timeAndDateTv = view.findViewById<AppCompatTextView>(R.id.time_and_date_tv)
    private val placeTv = view.findViewById<AppCompatTextView>(R.id.place_body_tv)
    private val remindTv = view.findViewById<AppCompatTextView>(R.id.remind_time_tv)
    private val bodyTv = view.findViewById<AppCompatTextView>(R.id.body_tv)


    override fun isLeftBubble() = false

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // While multiple choice is active no menu items are added at all, neither the copy item
        // nor the base class's items.
        if (menu == null || isMultipleChoiceModeActive) { return }

        // Added before the base method runs, so the copy item goes into the menu before anything
        // the base class adds.
        addMenuItem(menu, R.string.chat_copy_txt)

        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        super.bindTo(
            message, inTheBottomOfTheList, boxChecking, isMultipleChoiceMode,
            multiChoicedMessagesList, firstUnreadMessageIndex
        )

        // Each field falls back to an empty string, so no text survives from a previously bound
        // message.
        titleTv.text = message.calRecord?.eventTitle ?: ""
        // A missing record or time also shows as empty.
        timeAndDateTv.text = message.calRecord?.eventStart?.dateToString() ?: ""
        placeTv.text = message.calRecord?.eventPlace ?: ""
        remindTv.text = message.calRecord?.eventRemind?.dateToString() ?: ""
        bodyTv.text = message.calRecord?.eventDescription ?: ""
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.chat_copy_txt -> {
                // If the message has no calendar record, the action carries null text.
                processAction(
                    ChatAction.CopyTextToClipboard(message.calRecord?.getViewText(view.resources))
                )
            }

            else -> {
                super.onMenuItemClick(item)
            }
        }
        // Every item id is reported as handled, whether copy or passed to the base class.
        return true
    }

    override fun clear() {
        disposables.clear()
        super.clear()
    }

}
