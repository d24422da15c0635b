/*
 * Shows a chat message body with clickable mentions and offers copy and edit entries in its
 * context menu. On bind, the body goes to the message parser, which produces a Spanned value
 * delivered on the main thread; that value is put into bodyTv. A tap on a mention becomes an
 * OpenUserProfile action. Copy parses the message's view text again before it is sent to the
 * clipboard. Subscriptions made during bind go into disposables, which clear() empties before the
 * base cleanup runs.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.domain.message.getViewText
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import timber.log.Timber

abstract class TextWithMentionsViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : MessageViewHolder(settings, parent, view) {

    /**
     * Subclasses' layouts must contain a view with id body_tv, or this lookup fails when the
     * holder is built.
     */
    protected val bodyTv: AppCompatTextView = view.findViewById(R.id.body_tv)
    /**
     * The parser is built with the localized "mention all participants" string as its parameter,
     * so the parser gets text in the device language.
     */
    private val messageParser: MessageParser by inject {
        parametersOf(view.resources.getString(R.string.mention_all_participant))
    }
    private val chatConfig: ChatComponent.Config by inject()

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {

        // In multiple-choice mode no menu is built at all, not even the base items. Order is copy,
        // then edit if allowed, then the superclass entries.
        if (menu != null && !isMultipleChoiceModeActive) {
            val message = this.message
            addMenuItem(menu, R.string.chat_copy_txt)
            addEditMsgItemToMenu(menu, message)
            super.onCreateContextMenu(menu, v, menuInfo)
        }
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
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )

        // A null body clears bodyTv in initMention.
        initMention(message.body)
    }

    /**
     * Edit is offered only for editable messages in a chat that still has participants and that
     * the user has not left.
     */
    private fun addEditMsgItemToMenu(menu: ContextMenu, message: Message) {
        if (
            isEditEnable(message) &&
            !isChatWithNoParticipant() &&
            !isChatLeaved()
        ) {
            addMenuItem(menu, R.string.chat_edit_txt)
        }
    }

    /**
     * Menu item ids are the string resource ids passed to addMenuItem, so these branches must
     * match those ids. The method returns true in every branch, including after delegating.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.chat_copy_txt -> {
                // The clipboard action receives two texts: the parsed Spanned as a string and the
                // unparsed view text.
                getMessageContent(message.getViewText()).subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = {
                        copyTextToClipboard(it, message.getViewText().toString())
                    }
                )
            }

            R.string.chat_edit_txt -> {
                processAction(ChatAction.EditTextMessage(message))
            }

            else -> super.onMenuItemClick(item)
        }
        return true
    }

    private fun isEditEnable(message: Message): Boolean {
        // isIncoming must be exactly false; a null value makes the message not editable.
        return chatConfig.enableEditMessage &&
                !isChatBot &&
                !message.isForwardedMessage &&
                message.isIncoming == false
    }

    private fun initMention(text: String?) {
        if (text == null) {
            bodyTv.text = null
            return
        }

        // Adding to disposables lets clear() cancel a parse that is still running, so a late
        // result cannot write into a holder that has been reused.
        getMessageContent(text).subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = {
                setText(it)
            }
        ).addTo(disposables)
    }

    private fun getMessageContent(text: String?): Single<Spanned> {
        return messageParser.parse(context, text, ::onMentionClick)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun setText(spannedText: Spanned) {
        // LinkMovementMethod is needed for clickable spans in the parsed text to receive taps.
        bodyTv.movementMethod = LinkMovementMethod.getInstance()
        bodyTv.setText(spannedText, TextView.BufferType.SPANNABLE)
    }

    private fun onMentionClick(msisdn: String) {
        processAction(ChatAction.OpenUserProfile(null, msisdn))
    }

    private fun copyTextToClipboard(spannedText: Spanned, plainText: String) {
        processAction(ChatAction.CopyTextToClipboard(spannedText.toString(), plainText))
    }

    override fun clear() {
        // Disposing first stops pending parse callbacks before the base class resets its own
        // state.
        disposables.clear()

        super.clear()
    }
}
