/*
 * Shows a quoted image message as a thumbnail inside the quote area. bind runs the shared
 * QuotedHolder binding and then picks a local file path, preferring the preview file over the
 * original. With a path, it turns the path into a URI and hands it to the MessageImageLoader; with
 * no path, it shows the info container instead.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.messages.view.MessageImageLoader
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils

/**
 * The default view is the parent itself, because inflate with attachToRoot true returns the root,
 * so findViewById searches the whole parent.
 */
internal class QuotedImageHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_item_quoted_image, parent, true)
) : QuotedHolder(
    chatState,
    parent,
    view
) {

    private val infoContainer: LinearLayoutCompat by lazy { view.findViewById(R.id.quoted_image_info_container) }
    private val previewIv: AppCompatImageView by lazy { view.findViewById(R.id.quoted_image_preview) }
    /**
     * Building the loader reads previewIv, so its lazy lookup runs during construction; this works
     * only because previewIv is declared above this line.
     */
    private val previewLoader = MessageImageLoader(previewIv, Glide.with(parent.context), RequestOptions(), 0)

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        showInfo(quotedMessage)
    }

    private fun showInfo(quotedMessage: Message) {
        val path = extractPreviewPath(quotedMessage)
        if (path.isNullOrBlank()) {
            infoContainer.visibility = View.VISIBLE
        } else {
            showPreview(path)
        }
    }

    // Prefers the preview file, falls back to the original file
    private fun extractPreviewPath(quotedMessage: Message): String? {
        val previewPath = quotedMessage.filePreviewLocalPath
        val localPath = quotedMessage.fileLocalPath

        return when {
            // For example, a blank preview path with a local path of /a.jpg gives /a.jpg, and two
            // blank paths give null.
            !previewPath.isNullOrBlank() -> previewPath
            !localPath.isNullOrBlank() -> localPath
            else -> null
        }
    }

    private fun showPreview(path: String) {
        // If the path cannot be turned into a URI, nothing is loaded and the info container is
        // left as it was.
        val uri = FileUtils.getFileUriAsStringOrNull(path) ?: return
        previewLoader.loadUri(uri, true)
    }
}
