/*
 * Shows a calendar-record message as an incoming (left) bubble. The constructor inflates the left
 * calendar layout and caches its five text views. bindTo lets the base holder bind first, then
 * fills those views from the message's calendar record. No context menu items are added here, and
 * clear drops this holder's subscriptions before the base class clears.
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

class CalRecordViewHolderLeft(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.chat_rv_item_calrec_left, parent, false)
) : MessageViewHolder(settings, parent, view) {

    /**
     * Looked up once per holder and reused on every bind, since a holder is recycled across
     * messages.
     */
    private val titleTv = view.findViewById<AppCompatTextView>(R.id.title_tv)
    private val timeAndDateTv = view.findViewById<AppCompatTextView>(R.id.time_and_date_tv)
    private val placeTv = view.findViewById<AppCompatTextView>(R.id.place_body_tv)
    private val remindTv = view.findViewById<AppCompatTextView>(R.id.remind_time_tv)
    private val bodyTv = view.findViewById<AppCompatTextView>(R.id.body_tv)


    override fun isLeftBubble() = true

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        // The base bind runs first; the lines below only set this holder's own calendar text
        // views.
        super.bindTo(
            message, inTheBottomOfTheList, boxChecking, isMultipleChoiceMode,
            multiChoicedMessagesList, firstUnreadMessageIndex
        )

        // Every field falls back to an empty string, so a recycled view never keeps text from the
        // previously bound message.
        titleTv.text = message.calRecord?.eventTitle ?: ""
        // A missing record or time also shows as empty.
        timeAndDateTv.text = message.calRecord?.eventStart?.dateToString() ?: ""
        // Place and description are shown as stored; only the start and reminder times pass
        // through dateToString.
        placeTv.text = message.calRecord?.eventPlace ?: ""
        remindTv.text = message.calRecord?.eventRemind?.dateToString() ?: ""
        bodyTv.text = message.calRecord?.eventDescription ?: ""
    }

    // No context menu is shown for incoming calendar records
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {}

    /**
     * Returns true for every item id, including ids passed on to the base class.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.chat_copy_txt -> {
                ChatAction.CopyTextToClipboard(message.getViewText().toString())
            }

            else -> {
                super.onMenuItemClick(item)
            }
        }
        return true
    }

    override fun clear() {
        disposables.clear()
        super.clear()
    }
}
