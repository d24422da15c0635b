/*
 * Renders the quoted message's text with mentions styled as spans. bind lets the base QuotedHolder
 * fill its part, then resolves the text through getViewQuotedText and passes it to MessageParser.
 * The parsed result comes back on the main thread and is set as spannable text. Every parse
 * subscription goes into one CompositeDisposable, which clear empties before the base clear runs,
 * so a parse still in progress cannot write into a recycled view.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.domain.message.getViewQuotedText
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser

import timber.log.Timber

class QuotedTextWithMentionsHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    private val quotedText: String?,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_quoted_mention_text, parent, true),
) : QuotedHolder(chatState, parent, view), KoinComponent {

    private val bodyTv: AppCompatTextView = view.findViewById(R.id.quoted_text_title)

    /**
     * Koin builds the parser lazily on the first parse, passing the localized all-participants
     * mention label as its definition parameter.
     */
    private val messageParser: MessageParser by inject {
        parametersOf(view.resources.getString(R.string.mention_all_participant))
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        initMention(quotedMessage.getViewQuotedText(quotedText))
    }

    private fun initMention(text: String?) {
        if (text == null) return

        // Errors are only logged, so bodyTv keeps whatever text it had before.
        messageParser.parse(bodyTv.context, text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { bodyTv.setText(it, TextView.BufferType.SPANNABLE) }
            )
            .addTo(disposables)
    }

    override fun clear() {
        disposables.clear()
        super.clear()
    }
}
