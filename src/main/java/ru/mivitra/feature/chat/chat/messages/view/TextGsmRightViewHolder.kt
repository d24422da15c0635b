/*
 * Right-side text row variant that shows the GSM indicator icon and hides the status group, then
 * leaves the rest of the binding to the text holder base.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.view.holders.text.R

class TextGsmRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(
        R.layout.chat_rv_item_text_gsm_right,
        parent,
        false
    ),
    private val leftBubble: Boolean = false
) : TextViewHolder(settings, parent, view) {

    private val statusIc: LinearLayoutCompat = view.findViewById(R.id.status_group)
    private val gsmIc: AppCompatImageView = view.findViewById(R.id.is_gsm_iv)

    override fun isLeftBubble(): Boolean = leftBubble

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (messageIndex: Int, isChecked: Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        // These visibilities are set before the base binding, so any later change the base makes
        // to status_group or is_gsm_iv takes precedence. Because they are reset on every bind, a
        // recycled holder starts from this state each time.
        statusIc.visibility = View.GONE
        gsmIc.visibility = View.VISIBLE
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )
    }
}
