/*
 * Binds image message bubbles. After the shared media binding it pads the bubble, and renderState
 * chooses one transfer state from the message's flags, its local path and the network policy. Each
 * state setter returns early if the holder already reports that state. Otherwise it updates the
 * icon, size text and preview, and calls the superclass setter last.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.commons.R

abstract class ImageViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : MediaViewHolder(settings, parent, view) {

    /**
     * Resolved from the theme once, on first use.
     */
    private val imageBubblePaddings: Int by lazy {
        getDimensionFromAttribute(R.attr.chat_padding_viewholder_size)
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
            message, inTheBottomOfTheList, boxChecking, isMultipleChoiceMode,
            multiChoicedMessagesList, firstUnreadMessageIndex
        )

        setPadding(imageBubblePaddings)
    }

    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        super.onViewAttachedToWindow(holder)

        // A reattached holder in either transfer state gets the progress icon set again; other
        // states are left as they were.
        if (isFileDownloadingState() || isFileUploadingState()) {
            setIconIvProgressBarState()
        }
    }

    // State:

    override fun renderState(message: Message) {
        // The preview is requested before any state is chosen, so it runs in every branch.
        downloadAndShowPreview(message)

        // Branch order is the priority: upload, then download, then missing local file, then
        // upload error. An upload error is therefore shown only when the local path is non-blank.
        when {
            isFileUploading(message) -> {
                setFileUploadingState()
                uploadFile(message)
            }
            isFileDownloading(message) -> {
                setFileDownloadingState()
                downloadFile(message)
            }
            // A null path counts as blank. Example: a null path, no transfer flags, no prior
            // download error and transfer not allowed ends in setFileNotExistState.
            message.fileLocalPath?.isBlank() ?: true -> {
                when {
                    isFileDownloadingError() -> {
                        setFileDownloadingErrorState()
                    }
                    // blockingGet waits on the calling thread for the network policy before
                    // auto-downloading the missing file.
                    settings.networkTypeInteractor.isMediaTransferAllowed().blockingGet() -> {
                        setFileDownloadingState()
                        downloadFile(message)
                    }
                    else -> {
                        setFileNotExistState()
                    }
                }
            }
            isFileUploadingError() -> {
                setFileUploadingErrorState()
            }
            else -> {
                setFileExistsState()
            }
        }
    }

    override fun setFileExistsState() {
        if (isFileExistsState()) return

        clearIconIv()
        setPreview()

        super.setFileExistsState()
    }

    override fun setFileNotExistState() {
        if (isFileNotExistState()) return

        setIconIvDownloadableState()

        super.setFileNotExistState()
    }

    override fun setFileDownloadingState() {
        if (isFileDownloadingState()) return

        setIconIvProgressBarState()
        clearFileSizeText()

        super.setFileDownloadingState()
    }

    override fun setFileDownloadingErrorState() {
        if (isFileDownloadingErrorState()) return

        setIconIvRetryState()
        determineAndSetFileSizeDownloadingError()

        super.setFileDownloadingErrorState()
    }

    override fun setFileUploadingState() {
        if (isFileUploadingState()) return

        setIconIvProgressBarState()
        clearFileSizeText()
        setPreview()

        super.setFileUploadingState()
    }

    override fun setFileUploadingErrorState() {
        if (isFileUploadingErrorState()) return

        setIconIvRetryState()
        determineAndSetFileSizeUploadingError()
        setPreview()

        super.setFileUploadingErrorState()
    }
}
