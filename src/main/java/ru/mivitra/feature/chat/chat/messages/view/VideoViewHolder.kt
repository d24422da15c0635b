/*
 * Video message bubble built on the media holder. Binding applies the bubble padding after the
 * base binding. Each file-state setter updates the icon, the size text and the preview before
 * delegating to the base. Most setters return early when the holder is already in that state, so
 * repeated renders don't redo the icon and preview work. renderState fetches the preview before
 * the base decides which state to show.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R

abstract class VideoViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : MediaViewHolder(settings, parent, view) {

    private val videoBubblePaddings: Int by lazy {
        this.getDimensionFromAttribute(R.attr.chat_padding_viewholder_size)
    }

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?,
    ) {
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex,
        )

        setPadding(videoBubblePaddings)
    }

    /**
     * After the view is reattached, the icon is reapplied to match a download or upload that is
     * still in progress.
     */
    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        super.onViewAttachedToWindow(holder)
        when {
            isFileDownloadingState() -> setIconIvProgressBarState()
            isFileUploadingState() -> setIconIvPlayableState()
        }
    }

    override fun renderState(message: Message) {
        downloadAndShowPreview(message)
        super.renderState(message)
    }

    override fun setFileExistsState() {
        if (isFileExistsState()) return

        setIconIvPlayableState()
        setPreview()
        super.setFileExistsState()
    }

    override fun setFileNotExistState() {
        // This setter has no early return, so the downloadable icon is set again on every call.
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

        // Uploads show the playable icon and the preview rather than a progress bar.
        setIconIvPlayableState()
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

    /**
     * The playable icon is shown but made not clickable, and only after the base setup has run.
     */
    override fun setIconIvPlayableState() {
        super.setIconIvPlayableState()
        setIconIvNotClickableState()
    }
}
