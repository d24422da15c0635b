/*
 * Shows a bot message on the left side of the chat, with an optional file attachment. bindTo puts
 * the message's view text into the body and keeps it for the copy menu item, then parses the body
 * for a bot attachment and shows either the body text or the file container. The file-state
 * overrides repaint the icon, the size text and the file name line for each download or upload
 * stage, and then pass the call on to the base class. downloadFile starts the bot download through
 * the file interactor only after bindTo has stored an attachment, and it passes progress to the
 * base class on the main thread.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.mivitra.feature.chat.R
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.domain.message.getViewText
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileState
import ru.mivitra.torronor.lib.android.throwables.isPlibNetworkError
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.shared.android.bot.jsonv1.BotAttachment
import ru.mivitra.torronor.shared.android.bot.jsonv1.BotMessageParser

import timber.log.Timber

/**
 * Отображение сообщений Бота слева в симпл чате
 */
open class BotLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_bot_left, parent, false),
    private val leftBubble: Boolean = true
) : WithFileViewHolder(settings, parent, view) {

    override fun isLeftBubble(): Boolean = leftBubble

    companion object {
        private const val MAX_LENGTH_OF_EXTENSION = 4
    }

    /**
     * Text copied by the copy menu item, set on each bind; it is null before the first bind.
     */
    private var botMessage: String? = null

    // Добавляемое протоколом вложение
    private var attachment: BotAttachment? = null

    private var fileState: FileState? = null

    private var isDownloadingFileErrorFlag = false

    /**
     * Primary-dark versions of the icons the base class shows for the download, progress and retry
     * states.
     */
    @DrawableRes
    override val downloadIconResId: Int = R.drawable.chat_ic_msg_download_primary_dark_24dp

    @DrawableRes
    override val progressBarIconResId: Int = R.drawable.chat_ic_msg_progress_bar_primary_dark_24dp

    @DrawableRes
    override val retryIconResId: Int = R.drawable.chat_ic_msg_retry_primary_dark_24dp

    private val fileNameTv: AppCompatTextView = view.findViewById(R.id.file_name_tv)
    private val fileExtensionTv: AppCompatTextView = view.findViewById(R.id.file_ext_name_tv)
    /**
     * Nullable, so bindTo changes its visibility only through safe calls.
     */
    private val imageContainer: FrameLayout? = view.findViewById(R.id.image_container)
    private val bodyTv: AppCompatTextView = view.findViewById(R.id.body_tv)

    /**
     * Uses the text cached at bind time instead of reading the message again. Only a null cache
     * shows the error toast, so an empty string is still copied.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.string.chat_copy_txt -> {
                if (botMessage == null) {
                    processAction(
                        action = ChatAction.ShowToastMessage(
                            stringRes = R.string.chat_copy_to_clipboard_error
                        )
                    )
                } else {
                    processAction(
                        action = ChatAction.CopyTextToClipboard(botMessage)
                    )
                }
                // The copy item is consumed whichever branch ran; any other item returns false and
                // is left for other handlers.
                true
            }
            else -> false
        }
    }


    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (item: Int, isCheck: Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        // Base binding runs first, and this holder's own fields are refreshed after it for the new
        // message.
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )

        botMessage = message.getViewText()

        bodyTv.text = message.getViewText()

        // A null body is parsed as an empty string. A failed parse, a missing attachment list or
        // an empty one all leave the attachment null. Only the first attachment is kept, so a
        // message with two attachments shows and downloads just the first.
        val attachment = BotMessageParser.parseIncomingMessage(message.body ?: "")?.attachments?.firstOrNull()
        // Stored for downloadFile, which does nothing while it is null. Rebinding a recycled
        // holder replaces the previous message's attachment.
        this.attachment = attachment

        // With an attachment, the body text is hidden and the file container is shown; without
        // one, the reverse.
        if (attachment == null) {
            Timber.tag("Chat.ViewHolder").d("bindTo. no attachment")
            imageContainer?.visibility = View.GONE
            bodyTv.visibility = View.VISIBLE
        } else {
            Timber.tag("Chat.ViewHolder").d("bindTo. attachment present")
            imageContainer?.visibility = View.VISIBLE
            bodyTv.visibility = View.GONE
        }
    }

    /**
     * Restarts the icon animation when the view is attached again while a download or upload is
     * still in progress.
     */
    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (isFileDownloadingState() || isFileUploadingState()) {
            startIconIvAnimation()
        }
    }

    /**
     * The file name is emptied as well, so a reused holder does not show the previous message's
     * file name.
     */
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

    /**
     * Returns early when already downloading, so repeated calls do not redo the icon and name
     * work. The super call comes after the guard, and after the view updates.
     */
    override fun setFileDownloadingState() {
        if (isFileDownloadingState()) return
        setIconIvProgressBarState()
        clearFileSizeText()
        setFileNameDownloading()
        super.setFileDownloadingState()
    }

    override fun setFileDownloadingErrorState() {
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

    /**
     * Unlike the download error state, the upload error state keeps the file size shown.
     */
    override fun setFileUploadingErrorState() {
        if (isFileUploadingErrorState()) return
        setIconIvRetryState()
        setFileSize()
        determineAndSetFileNameUploadingError()
        super.setFileUploadingErrorState()
    }

    /**
     * Only an INVISIBLE icon is made visible; a GONE icon stays GONE.
     */
    override fun showIconIv() {
        if (iconIv.visibility == View.INVISIBLE) {
            iconIv.visibility = View.VISIBLE
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the icon keeps its space in the layout; the check skips
     * redundant visibility writes.
     */
    override fun hideIconIv() {
        if (iconIv.visibility != View.INVISIBLE) {
            iconIv.visibility = View.INVISIBLE
        }
    }

    /**
     * A throwable recognized by isPlibNetworkError shows the connection error text; any other
     * throwable shows the download error text.
     */
    private fun determineAndSetFileNameDownloadingError() {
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

    // Имя файла либо плэйсхолдер
    private fun setFileNameOrDefault(@StringRes filenameFiller: Int) {
        // A null, empty or whitespace-only file name falls back to the given placeholder. For
        // example, a blank name while downloading shows the downloading text.
        if (message.fileName.isNullOrBlank()) {
            fileNameTv.text = context.getString(filenameFiller)
        } else {
            fileNameTv.text = message.fileName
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

    /**
     * Stops any running progress animation before showing the document icon in a non-clickable
     * state.
     */
    private fun setIconIvFileExistsState() {
        stopIconIvAnimation()
        setIconIvFile()
        setIconIvNotClickableState()
        showIconIv()
    }

    // Икона файла, когда он скачан
    private fun setIconIvFile() {
        iconIv.setImageResource(R.drawable.chat_ic_msg_document_24dp)
        // The extension comes from the local path, with MAX_LENGTH_OF_EXTENSION passed to
        // FileUtils as the limit.
        fileExtensionTv.text = FileUtils.getFileExtension(message.fileLocalPath, MAX_LENGTH_OF_EXTENSION)
    }

    /**
     * Any earlier download is disposed first. onSubscribe disposes again under the lock before
     * storing the new subscription, so this holder keeps at most one download subscription.
     */
    override fun downloadFile(message: Message) {
        if (attachment == null) return
        disposeFileDownloading()

        // Nothing starts if the message has no smscMessageId. The message passed in supplies the
        // id and is sent to the interactor, while the attachment comes from the last bind.
        message.smscMessageId?.let { smscMessageId ->
            var disposable = settings.fileInteractor
                .startBotDownload(message = message, botAttachment = attachment!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    Timber.d("downloadFile(): onDispose(): smscMessageId=%d", smscMessageId)
                }
                .doOnError(::handleFileDownloadError)
                .retryWhen { error ->
                    error.map { throwable -> retryDownloadFileOrThrowError(throwable) }
                }

            // Each error first goes to handleFileDownloadError. retryWhen then maps it through
            // retryDownloadFileOrThrowError: a returned value resubscribes to the download, while
            // a thrown error ends the stream in onError below, which only logs it.
            disposable.subscribe(object : Observer<Int> {
                override fun onNext(progressPercent: Int) {
                    // While the flag is set, a progress value switches the holder back to the
                    // downloading state instead of reporting the percent.
                    if (isDownloadingFileErrorFlag) {
                        setFileDownloadingState()
                    } else {
                        onFileDownloadProgress(progressPercent = progressPercent)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e("downloadFile(): onError(): throwable=%s", e.toString())
                }

                override fun onComplete() {
                    Timber.d("downloadFile(): onComplete(): smscMessageId=%d", smscMessageId)
                }

                override fun onSubscribe(disposable: Disposable) {
                    // The earlier subscription is disposed and the new one stored while holding
                    // fileDownloadingDisposableLock, so the swap is not interleaved with other
                    // code that holds that lock.
                    synchronized(fileDownloadingDisposableLock) {
                        disposeFileDownloading()
                        fileDownloadingDisposable = disposable
                    }
                    Timber.d(
                        "downloadFile(): onSubscribe(): smscMessageId=%d, disposable=%s",
                        smscMessageId,
                        disposable
                    )
                    // Runs before any progress value arrives, so the start state is set before
                    // onNext reports percentages.
                    onFileDownloadStart()
                }
            })
        }
    }
}
