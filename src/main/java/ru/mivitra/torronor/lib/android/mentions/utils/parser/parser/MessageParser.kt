/*
 * Turns chat text into a styled Spanned in which mentions, an '@' followed by digits or the
 * literal @all, become colored links. parse scans the text for mention ranges. msisdnToName looks
 * each range up in ContactRepository, swaps it for an HTML anchor, and HTML-encodes the text
 * around it. getSpannable then parses that HTML with HtmlCompat and, when a click callback is
 * given, turns the links into ClickableSpans that pass the anchor's href to it. The scan runs
 * inside Single.fromCallable, so it only runs once the Single is subscribed.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.parser

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import androidx.core.text.HtmlCompat

import io.reactivex.Observable
import io.reactivex.Single

import org.koin.core.component.KoinComponent

import ru.mivitra.torronor.lib.android.mentions.utils.parser.R
import ru.mivitra.torronor.lib.android.mentions.utils.parser.repository.ContactRepository
import ru.mivitra.shared.android.utils.getResourceFromAttribute
import ru.mivitra.shared.utils.rx.zipWith

import timber.log.Timber

class MessageParser(private val contactRepository: ContactRepository) :
    KoinComponent {

    fun parse(
        context: Context? = null,
        text: String?,
        onMentionClick: ((msisdn: String) -> Unit)? = null
    ): Single<Spanned> {
        // Null or empty text skips scanning and yields an empty Spanned. Otherwise each collected
        // range covers the characters after '@', with start inclusive and end exclusive.
        return if (text.isNullOrEmpty()) {
            Single.just(getSpannable(text.orEmpty()))
        } else {
            // i walks the current mention while startIndex stays on its '@'. With no '@', i is -1,
            // the loop never runs, and the whole text is only HTML-encoded.
            var i = text.indexOf(START_SYMBOL)
            var startIndex = i
            val parserData: MutableList<MessageParserData> = mutableListOf()
            Single.fromCallable {
                while (isIndexAvailable(i, text.length)) {
                    // A mention that reaches the last character ends there, so "@12" gives (1, 3).
                    // A lone trailing '@' adds nothing.
                    if (isIndexAtTheEnd(i, text.length)) {
                        if (!isTheSameIndex(startIndex, i)) {
                            parserData.add(MessageParserData((startIndex + 1), text.length))
                        }
                        i++
                    } else {
                        // Advance while the next character is a digit, so for "hi @123 x" i moves
                        // from 3 to 6.
                        if (isDigit(i + 1, text)) {
                            i++
                        } else {
                            // A bare '@' followed by "all" is stretched over those three letters,
                            // giving (1, 4) for "@all".
                            if (isTheSameIndex(startIndex, i) && checkMentionAll(startIndex, text.length)) {
                                if (text.substring(startIndex, (startIndex + 4)) == MENTION_ALL) {
                                    i = (startIndex + 4 - 1)
                                }
                            }
                            // A range is added only when at least one character followed the '@'.
                            // In the example above this adds (4, 7), the substring "123".
                            if (!isTheSameIndex(startIndex, i)) {
                                parserData.add(MessageParserData((startIndex + 1), i + 1))
                            }
                            // Resume at the next '@' after this one; -1 ends the loop.
                            i = getNextIndex((startIndex + 1), text)
                            startIndex = i
                        }
                    }
                }

                parserData.toList()
            }.flatMap { msisdnToName(context, text, it) }
                .map { getSpannable(it, onMentionClick) }
        }
    }

    private fun msisdnToName(context: Context?, text: String, indexList: List<MessageParserData>): Single<String> {
        var bodyView = text
        var plainEnd = text.length
        // concatMapSingle runs one lookup at a time, and the map below stores each result in
        // bodyView before the next, earlier range is processed.
        return if (indexList.isNotEmpty()) Observable.fromIterable(indexList.reversed()).concatMapSingle {
            bodyView = encodePlainRange(bodyView, it.endIndex, plainEnd)
            plainEnd = it.startIndex - 1
            getName(context, it, bodyView)
        }.map { bodyView = it }
            .lastOrError()
            .map { encodePlainRange(bodyView, 0, plainEnd) }
        else
            Single.just(TextUtils.htmlEncode(bodyView))
    }

    /**
     * Returns the string unchanged for an empty or out-of-bounds range, such as two adjacent
     * mentions with nothing between them.
     */
    private fun encodePlainRange(bodyView: String, start: Int, end: Int): String =
        if (start < 0 || start >= end || end > bodyView.length) bodyView
        else bodyView.substring(0, start) +
            TextUtils.htmlEncode(bodyView.substring(start, end)) +
            bodyView.substring(end)

    /**
     * Looks up the range's text, using getContactAll for "all", and replaces it together with its
     * '@' (startIndex - 1) by an anchor for the first contact. If no contact is found, the text
     * comes back unchanged.
     */
    private fun getName(context: Context?, messageData: MessageParserData, bodyView: String): Single<String> {
        var result = bodyView
        return Single.just(messageData).zipWith {
            val substring = bodyView.substring(it.startIndex, it.endIndex)
            if (substring == ALL) contactRepository.getContactAll() else contactRepository.getContact(
                substring
            )
        }.map {
            if (it.second.isNotEmpty())
                result = bodyView
                    .replaceRange(it.first.startIndex - 1, it.first.endIndex
                    , getNameColored(
                        context,
                        it.second.first().displayName,
                        it.second.first().msisdn
                    )).toString()

            return@map result
        }
    }

    private fun isDigit(index: Int, body: String): Boolean {
        return body[index].isDigit()
    }

    private fun getNextIndex(index: Int, body: String): Int = body.indexOf(START_SYMBOL, index, true)

    private fun getNameColored(context: Context?, name: String, msisdn: String): String {
        Timber.tag("MENTION").d("TYPED ${context?.getResourceFromAttribute(R.attr.colorAccent)}")
        // Uses the theme's colorAccent when a context is given and the lookup returns a value;
        // otherwise it uses the fixed fallback color.
        val colorString: String? =
            context?.getResourceFromAttribute(R.attr.colorAccent)?.toString() ?: "#27B7FD"
        return "<a href='${TextUtils.htmlEncode(msisdn)}'><font color='$colorString'>@${TextUtils.htmlEncode(name)}</font></a>"
    }

    /**
     * The HTML parser would collapse newlines as whitespace, so they become <br> first.
     */
    private fun replaceLineSeparator(bodyView: String): String {
        return bodyView.replace(System.lineSeparator(), "<br>")
    }

    private fun getSpannable(bodyView: String, onMentionClick: ((msisdn: String) -> Unit)? = null): Spanned =
        if (onMentionClick != null)
            HtmlCompat.fromHtml(replaceLineSeparator(bodyView), HtmlCompat.FROM_HTML_MODE_LEGACY)
                .setOnMentionClick { onMentionClick(it) }
        else HtmlCompat.fromHtml(replaceLineSeparator(bodyView), HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Works on a copy. Each URLSpan with a non-empty URL, which is the msisdn written by
     * getNameColored, is swapped for a ClickableSpan over the same range that hands it to the
     * callback and draws without an underline.
     */
    private fun Spanned.setOnMentionClick(onMentionClick: (msisdn: String) -> Unit): Spanned {
        return SpannableStringBuilder(this).apply {
            val urlSpans = getSpans(0, this@setOnMentionClick.length, URLSpan::class.java)
            for (span in urlSpans) {
                val start = getSpanStart(span)
                val end = getSpanEnd(span)
                val msisdn = span.url
                if (!msisdn.isNullOrEmpty()) {
                    val newClickableSpan = object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }

                        override fun onClick(p0: View) {
                            onMentionClick.invoke(msisdn)
                        }
                    }
                    removeSpan(span)
                    setSpan(newClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun checkMentionAll(index: Int, length: Int): Boolean {
        return index + 4 <= length
    }


    private fun isIndexAtTheEnd(index: Int, length: Int): Boolean {
        return index == length - 1
    }

    /**
     * True only for a valid index into the text, so -1 from indexOf fails it.
     */
    private fun isIndexAvailable(index: Int, length: Int): Boolean {
        return index in 0..(length - 1)
    }

    private fun isTheSameIndex(
        startIndex: Int,
        i: Int
    ): Boolean {
        return startIndex == i
    }


    companion object {
        private const val START_SYMBOL = '@'
        private const val ALL = "all"
        const val MENTION_ALL = "@all"
    }
}
