/*
 * Abstract holder for text chat messages: on each bind it shows the message's spannable text,
 * highlighting the search match when the current SearchMonitor request lists this message, and
 * keeps re-rendering as new requests arrive. The long-press menu offers copy, edit and
 * resend-to-other-channel items, each gated by config and chat state. Each item's menu id is its
 * string resource id, which onMenuItemClick maps to a ChatAction on the bound message. Both search
 * subscriptions are added to the inherited disposables.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.mivitra.feature.chat.view.holders.text.R
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.search.monitor.SearchMonitor
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.domain.message.getSpannableText
import ru.mivitra.feature.chat.domain.message.getViewText
import ru.mivitra.feature.chat.utils.selectSubstringIfNeed
import ru.mivitra.shared.android.utils.getColorCompat

import timber.log.Timber

abstract class TextViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) :
    MessageViewHolder(settings, parent, view), KoinComponent {
    protected val bodyTv: AppCompatTextView = view.findViewById(R.id.body_tv)

    /**
     * Koin resolves this lazily on first access, so it is first resolved during binding.
     */
    private val searchMonitor: SearchMonitor by inject()

    private val chatConfig: ChatComponent.Config by inject()

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // With a null menu or while multiple choice is active, nothing is added and the parent's
        // menu items are skipped as well.
        if (menu == null || isMultipleChoiceModeActive) return

        // The string resource id doubles as the item id that onMenuItemClick switches on.
        addMenuItem(menu, R.string.chat_copy_txt)

        addEditMsgItemToMenu(menu, message)
        if (chatConfig.enableResendMessageToAnotherChannel) addSendMsgItemToMenu(menu, message)

        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {

        // Handled ids build their ChatAction from the currently bound message, and unknown ids
        // fall through to the parent handler.
        when (item.itemId) {
            R.string.chat_copy_txt -> {
                processAction(ChatAction.CopyTextToClipboard(message.getViewText()))
            }
            R.string.chat_edit_txt -> {
                processAction(ChatAction.EditTextMessage(message))
            }
            R.string.chat_send_msg_to_gsm -> {
                processAction(ChatAction.ResendTextMessageViaGsmChannel(message))
            }
            R.string.chat_send_msg_to_ip -> {
                processAction(ChatAction.ResendTextMessageViaIpChannel(message))
            }
            else -> super.onMenuItemClick(item)
        }
        // True is returned for every id, even when the parent handler was used for it.
        return true
    }

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (item: Int, state: Boolean) -> Unit,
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
        // initBody renders once from the current request, and subscribeToUpdateSearchRequest
        // re-renders on later requests, so the text is filled before any new query is typed.
        initBody()
        subscribeToUpdateSearchRequest()
    }

    private fun initBody() {
        // Highlighting runs on the io scheduler and the text is set on the main thread; errors are
        // only logged, so the previous text stays.
        searchMonitor.getSearchRequestAsSingle()
            .map { result ->
                val body = message.getSpannableText()
                // result.first is the query and result.second the matches, matched by
                // messageIndex; -1 means this message is not a hit, so plain text is shown.
                val indexOfElement =
                    result.second.indexOfFirst { it.message.messageIndex == message.messageIndex }
                if (indexOfElement >= 0) {
                    // Null offsets are passed as an empty string.
                    body.selectSubstringIfNeed(
                        result.first,
                        result.second[indexOfElement].searchOffsets ?: "",
                        resources.getColorCompat(R.color.chat_highlighted_search_request)
                    )
                }
                body
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    bodyTv.text = it
                }
            )
            .addTo(disposables)
    }

    private fun subscribeToUpdateSearchRequest() {
        // Same mapping as initBody but applied to every emitted request, so clearing or changing
        // the query re-renders the bubble.
        searchMonitor.getSearchRequestAsObservable()
            .map { result ->
                val body = message.getSpannableText()
                val indexOfElement =
                    result.second.indexOfFirst { it.message.messageIndex == message.messageIndex }
                if (indexOfElement >= 0) {
                    body.selectSubstringIfNeed(
                        result.first,
                        result.second[indexOfElement].searchOffsets ?: "",
                        resources.getColorCompat(R.color.chat_highlighted_search_request)
                    )
                }
                body
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    bodyTv.text = it
                }
            )
            .addTo(disposables)
    }


    private fun addEditMsgItemToMenu(menu: ContextMenu, message: Message) {
        // Editing also requires the chat to still have a participant and not to have been left.
        if (isEditEnable(message) && !isChatWithNoParticipant() && !isChatLeaved()) {
            addMenuItem(menu, R.string.chat_edit_txt)
        }
    }

    private fun isEditEnable(message: Message): Boolean {
        // isIncoming is compared with false, so a null value also hides the edit item; only own
        // outgoing, non-forwarded messages outside bot chats with the config flag set qualify.
        return chatConfig.enableEditMessage
                && !isChatBot
                && !message.isForwardedMessage
                && message.isIncoming == false
    }

    private fun addSendMsgItemToMenu(menu: ContextMenu, message: Message) {
        if(isChatBot){
            return
        }

        // A GSM message offers resend via IP in any chat, an IP message offers resend via GSM only
        // in a private chat, and other channels get no item.
        when (message.channel) {
            MessageChannel.GSM -> {
                addMenuItem(menu, R.string.chat_send_msg_to_ip)
            }
            MessageChannel.IP -> {
                if (isPrivateChat)
                    addMenuItem(menu, R.string.chat_send_msg_to_gsm)
            }
            else -> {}
        }
    }

}
