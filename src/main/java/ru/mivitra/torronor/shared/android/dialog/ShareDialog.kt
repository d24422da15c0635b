/*
 * Confirmation panel that asks the user to send or forward content and shows a preview of it.
 * create picks the title from the content type and the forward flag. It then chooses the preview:
 * nothing when there is no URI, a sticker image or a text body for non-media types, or a thumbnail
 * for images and videos. Each button hides the panel and then runs its callback.
 */
package ru.mivitra.torronor.shared.android.dialog

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType.*
import ru.mivitra.torronor.shared.android.dialog.databinding.DialogShareBinding
import ru.mivitra.shared.android.utils.loadDialogThumbnailWithTransition

import java.io.File

class ShareDialog(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Injected lazily through Koin, with the localized mention-all text passed as the parser's
     * parameter. Only the TEXT_WITH_MENTIONS preview uses it.
     */
    private val messageParser: MessageParser by KoinJavaComponent.inject(MessageParser::class.java) { parametersOf(resources.getString(R.string.mention_all_participant)) }

    /**
     * Attaching to this panel during inflation makes the binding's views its children as soon as
     * the constructor runs.
     */
    private val binding = DialogShareBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * callback runs on the positive button. callbackNo is optional, so the negative button may
     * only dismiss the panel. stickersDataSource is read only for STICKER previews.
     */
    fun create(
        isForward: Boolean = false,
        stickersDataSource: StickersDataSource? = null,
        uri: Uri? = null,
        type: MessageContentType? = null,
        callback: Runnable,
        callbackNo: Runnable? = null
    ) {
        // Each branch uses a forward title when isForward is true and a send title otherwise.
        // IMAGE and VIDEO share the forward-file title.
        binding.titleTextView.text = when (type) {
            IMAGE -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_file_dialog_title)
                else
                    context.getString(R.string.send_image_dialog_title)
            }
            VIDEO -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_file_dialog_title)
                else
                    context.getString(R.string.send_video_dialog_title)
            }
            TEXT -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_message_dialog_title)
                else
                    context.getString(R.string.send_message_dialog_title)
            }
            TEXT_WITH_MENTIONS -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_message_dialog_title)
                else
                    context.getString(R.string.send_message_dialog_title)
            }
            STICKER -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_sticker_dialog_title)
                else
                    context.getString(R.string.send_sticker_dialog_title)
            }
            AUDIO -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_audiofile_dialog_title)
                else
                    context.getString(R.string.send_audiofile_dialog_title)
            }
            DOCUMENT -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_document_dialog_title)
                else
                    context.getString(R.string.send_document_dialog_title)
            }
            URL -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_link_dialog_title)
                else
                    context.getString(R.string.send_link_dialog_title)
            }
            CONTACT -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_contact_dialog_title)
                else
                    context.getString(R.string.send_contact_dialog_title)
            }
            MAP -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_geolocation_dialog_title)
                else
                    context.getString(R.string.send_geolocation_dialog_title)
            }
            MESSAGES_LIST -> isForward.let {
                if (it)
                    context.getString(R.string.forward_forward_messages_dialog_title)
                else
                    context.getString(R.string.send_messages_dialog_title)
            }
            else -> isForward.let {
                // A null type or any unlisted type falls back to the generic file titles.
                if (it)
                    context.getString(R.string.forward_forward_file_dialog_title)
                else
                    context.getString(R.string.send_file_dialog_title)
            }
        }

        when {
            // With no URI both preview views are hidden, leaving only the title and buttons.
            uri == null -> {
                binding.fileNameTextView.visibility = GONE
                binding.imageView.visibility = GONE
            }
            // A null type also takes this branch, since null is not in the list.
            type !in listOf(IMAGE, VIDEO) -> {
                // A sticker is shown as an image only when a data source maps the URI string to a
                // displayable URI; without one it falls through to the text preview.
                if (type == STICKER && stickersDataSource != null) {
                    binding.imageView.visibility = VISIBLE
                    binding.imageView.setImageURI(stickersDataSource.getUriByStickerMessage(uri.toString()))
                    binding.fileNameTextView.visibility = GONE
                } else {
                    binding.imageView.visibility = GONE
                    binding.fileNameTextView.visibility = VISIBLE
                    // For text-like types the URI string is the content itself: message text,
                    // link, map value, contact fields or a message count. Any other type shows the
                    // last segment of the URI path as a file name.
                    binding.fileNameTextView.text =
                        when (type) {
                            TEXT -> uri.toString()
                            TEXT_WITH_MENTIONS -> getSpannedBody(uri.toString())
                            URL, MAP -> uri.toString()
                            CONTACT -> buildContactBodyString(uri.toString())
                            MESSAGES_LIST -> String.format(context.getString(R.string.forward_forward_messages_size_dialog_title), uri.toString())
                            else -> File(uri.path!!).name
                        }
                }
            }
            else -> {
                // Images and videos get a loaded thumbnail, with a placeholder drawable passed to
                // the loader, and the file name is hidden.
                binding.imageView.visibility = VISIBLE
                binding.imageView.loadDialogThumbnailWithTransition(uri, R.drawable.send_or_share_dialog_media_placeholder)
                binding.fileNameTextView.visibility = GONE
            }
        }
        // Each call to create replaces the listeners, so only the latest callbacks fire.
        binding.negativeButton.setOnClickListener {
            visibility = GONE
            callbackNo?.run()
        }
        binding.positiveButton.setOnClickListener {
            visibility = GONE
            callback.run()
        }

        visibility = VISIBLE
    }

    /**
     * Waits synchronously through blockingGet, so the calling thread is held until parsing
     * finishes.
     */
    private fun getSpannedBody(body: String): String {
        return messageParser.parse(context, body).map { it.toString() }.blockingGet()
    }

    /**
     * Splits on semicolons and joins the fields in reverse order, each followed by a newline:
     * "A;B" gives "B\nA\n", and an empty string gives "\n".
     */
    private fun buildContactBodyString(str: String): String {
        val contactAsAnArray = str.split(";").reversed()
        var contact = ""
        contactAsAnArray.forEach { contact += "$it\n" }
        return contact
    }
}
