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

class QuotedVideoHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_quoted_video, parent, true),
) : QuotedHolder(chatState, parent, view) {

    private val infoContainer: LinearLayoutCompat? by lazy {
        view.findViewById<LinearLayoutCompat>(R.id.quoted_image_info_container)
    }

    private val previewIv: AppCompatImageView? by lazy {
        view.findViewById<AppCompatImageView>(R.id.quoted_image_preview)
    }
    /**
     * Created at construction, which forces the previewIv lookup early. When that view is missing,
     * a detached AppCompatImageView stands in, so the loader always has a target.
     */
    private val previewLoader: MessageImageLoader = MessageImageLoader(
        previewIv ?: AppCompatImageView(parent.context),
        Glide.with(parent.context),
        RequestOptions(),
        0,
    )

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        if (infoContainer != null && previewIv != null) {
            showInfo(quotedMessage)
        }
    }

    private fun showInfo(quotedMessage: Message) {
        val path = extractPreviewPath(quotedMessage)

        if (path.isNullOrBlank()) {
            infoContainer?.visibility = View.VISIBLE
        } else {
            showPreview(path)
        }
    }

    // Prefers the preview file, falls back to the file itself
    private fun extractPreviewPath(quotedMessage: Message): String? = quotedMessage.filePreviewLocalPath.let { preview ->
        if (preview.isNullOrBlank()) {
            // Blank paths count as absent, so a blank preview path together with a blank file path
            // yields null.
            quotedMessage.fileLocalPath.let { if (it.isNullOrBlank()) null else it }
        } else preview
    }

    private fun showPreview(path: String) {
        // If no URI can be made, nothing loads and the info container is left as it was.
        previewLoader.loadUri(FileUtils.getFileUriAsStringOrNull(path) ?: return, true)
    }

}
