/*
 * Shows a file message as a document bubble with a name caption, an extension label and a status
 * icon, mapping each file state of WithFileViewHolder to a caption and an icon. Each state
 * override updates the icon, the size text and the caption before calling super. The downloading,
 * uploading and error overrides return early when the holder is already in that state, so repeated
 * calls leave the views as they are. The caption shows the message's file name when it has one, or
 * a placeholder string for that state otherwise. A long press on the bubble container tries to
 * open the context menu.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.mivitra.feature.chat.R
import ru.mivitra.torronor.lib.android.throwables.isPlibNetworkError
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils

internal abstract class DocumentViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : WithFileViewHolder(settings, parent, view) {

    companion object {
        /**
         * Passed to FileUtils.getFileExtension as the length limit for the extension label.
         */
        private const val MAX_LENGTH_OF_EXTENSION = 4
    }

    override val downloadIconResId: Int = R.drawable.chat_ic_msg_download_primary_dark_24dp
    override val progressBarIconResId: Int =
        R.drawable.chat_ic_msg_progress_bar_primary_dark_24dp
    override val retryIconResId: Int = R.drawable.chat_ic_msg_retry_primary_dark_24dp

    private val fileNameTv: AppCompatTextView = view.findViewById(R.id.file_name_tv)
    private val fileExtensionTv: AppCompatTextView = view.findViewById(R.id.file_ext_name_tv)

    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The progress animation is resumed when a holder with a transfer in progress is attached
        // again.
        if (isFileDownloadingState() || isFileUploadingState()) {
            startIconIvAnimation()
        }
        fileNameTv.isSelected = true
    }

    /**
     * The init block runs after the view lookups above it, so the long-click listener is set once
     * for each holder, not at every bind.
     */
    init {
        initOpenContextMenu()
    }

    override fun clear() {
        super.clear()
        clearFileName()
    }

    override fun setFileExistsState() {
        setIconIvFileExistsState()
        setFileSize()
        setFileNameDownload()
        super.setFileExistsState()
    }

    override fun setFileNotExistState() {
        setIconIvDownloadableState()
        clearFileSizeText()
        setFileNameDownload()
        super.setFileNotExistState()
    }

    override fun setFileDownloadingState() {
        if (isFileDownloadingState()) return
        setIconIvProgressBarState()
        clearFileSizeText()
        setFileNameDownloading()
        super.setFileDownloadingState()
    }

    override fun setFileDownloadingErrorState() {
        // The guard keeps the retry icon and the error caption from being set again for an error
        // that is already shown.
        if (isFileDownloadingErrorState()) return
        setIconIvRetryState()
        clearFileSizeText()
        determineAndSetFileNameDownloadingError()
        super.setFileDownloadingErrorState()
    }

    override fun setFileUploadingState() {
        if (isFileUploadingState()) return
        setIconIvProgressBarState()
        clearFileSizeText()
        setFileNameUploading()
        super.setFileUploadingState()
    }

    override fun setFileUploadingErrorState() {
        if (isFileUploadingErrorState()) return
        setIconIvRetryState()
        // Unlike the download error, the upload error keeps the file size shown.
        setFileSize()
        determineAndSetFileNameUploadingError()
        super.setFileUploadingErrorState()
    }

    override fun showIconIv() {
        // INVISIBLE keeps the icon's space in the layout, so hiding it does not shift the bubble
        // contents.
        if (iconIv.visibility == View.INVISIBLE) {
            iconIv.visibility = View.VISIBLE
        }
    }

    override fun hideIconIv() {
        if (iconIv.visibility != View.INVISIBLE) {
            iconIv.visibility = View.INVISIBLE
        }
    }

    private fun determineAndSetFileNameDownloadingError() {
        // A network error in the stored throwable shows the connection-error caption. Any other
        // failure shows the download-error caption.
        if (!fileDownloadingThrowable.isPlibNetworkError()) {
            setFileNameDownloadingError()
        } else {
            setFileNameConnectionError()
        }
    }

    private fun determineAndSetFileNameUploadingError() {
        if (!fileUploadingThrowable.isPlibNetworkError()) {
            setFileNameUploadingError()
        } else {
            setFileNameConnectionError()
        }
    }

    private fun setFileNameOrDefault(@StringRes filenameFiller: Int) {
        when {
            // For example, a null or blank name while downloading shows the chat_downloading_dots
            // string, but a name like "report.pdf" is shown in every state, so the placeholder
            // only appears when the name is missing.
            message.fileName.isNullOrBlank() -> {
                fileNameTv.text = context.getString(filenameFiller)
            }
            else -> {
                fileNameTv.text = message.fileName
            }
        }
    }

    private fun setFileNameDownload() {
        setFileNameOrDefault(R.string.chat_download)
        setFileSize()
    }

    private fun setFileNameDownloading() {
        setFileNameOrDefault(R.string.chat_downloading_dots)
    }

    private fun setFileNameDownloadingError() {
        setFileNameOrDefault(R.string.chat_downloading_error)
    }

    private fun setFileNameUploading() {
        setFileNameOrDefault(R.string.chat_uploading_dots)
    }

    private fun setFileNameUploadingError() {
        setFileNameOrDefault(R.string.chat_uploading_error)
    }

    private fun setFileNameConnectionError() {
        setFileNameOrDefault(R.string.chat_connection_error)
    }

    private fun clearFileName() {
        fileNameTv.text = ""
    }

    private fun setIconIvFileExistsState() {
        stopIconIvAnimation()
        setIconIvFile()
        setIconIvNotClickableState()
        showIconIv()
    }

    private fun setIconIvFile() {
        iconIv.setImageResource(R.drawable.chat_ic_msg_document_24dp)
        // The extension comes from the local path, not from message.fileName.
        fileExtensionTv.text = FileUtils.getFileExtension(message.fileLocalPath, MAX_LENGTH_OF_EXTENSION)
    }

    private fun initOpenContextMenu() {
        // The Boolean from tryShowContextMenu tells the view whether the long click was consumed.
        view.findViewById<LinearLayoutCompat>(R.id.msg_container_cv).setOnLongClickListener {
            return@setOnLongClickListener tryShowContextMenu()
        }
    }
}
