/*
 * Turns an incoming ACTION_SEND share into a chat message and hands it to the chat fragment.
 * processAction schedules the work on the io scheduler after a 600 ms delay, and
 * processShareIntent then picks a route from the intent's MIME type prefix. An http or https link
 * in a text share is sent as a text message. Every other matching prefix goes through shareFile,
 * which falls back to text when there is no stream Uri, or otherwise turns the Uri into a File and
 * builds a file message. Finished messages return on the UI thread as ChatAction.SendMessage
 * through fragment.processAction.
 */
package ru.mivitra.feature.chat.chat.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.net.toFile
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.attachment.AttachmentsUtils
import ru.mivitra.feature.chat.common.runOnUi
import ru.mivitra.feature.chat.common.showLongToast
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.shared.lib.core.functional.either.Either
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import timber.log.Timber

/* Functionality to process data sharing to the chat
 */
class DataShareProcessor(private val fragment: ChatFragment) : ChatActionProcessor {

    companion object {
        private const val TEXT_PREFIX = "text/"
        private const val IMAGE_PREFIX = "image/"
        private const val VIDEO_PREFIX = "video/"
        private const val AUDIO_PREFIX = "audio/"
        private const val BINARY_PREFIX = "binary/"
        private const val ALL_OTHER_PREFIX = "*/"
        private const val APPLICATION_PREFIX = "application/"
    }

    /**
     * Only ProcessShareIntent is handled. The body runs on an io thread, so the file copy in
     * sendMessageFile stays off the calling thread, and results come back through runOnUi.
     */
    override fun processAction(action: ChatAction) {
        // Processed with a delay on the io scheduler
        Schedulers.io().scheduleDirect(
                {
                    when (action) {
                        is ChatAction.ProcessShareIntent -> processShareIntent(action)
                        else -> throw NotImplementedError("An action is not implemented: $action")
                    }
                },
                600,
                TimeUnit.MILLISECONDS
        )
    }

    private fun processShareIntent(action: ChatAction.ProcessShareIntent) {
        val intent = action.intent
        val type = intent.type
        Timber.d("processShareIntent Type: $type")

        // Without a MIME type no route can be chosen, so the share is rejected with the generic
        // error toast.
        if (type.isNullOrEmpty()) {
            Timber.d("Intent type is null")
            fragment.showLongToast(R.string.chat_shared_data_processing_error)
            return
        }

        when {
            isUrl(type, intent.getStringExtra(Intent.EXTRA_TEXT)) -> shareText(intent)
            isDocTextType(type) -> shareFile(intent, MessageContentType.DOCUMENT)
            isTextType(type) -> shareText(intent)
            isImageType(type) -> shareFile(intent, MessageContentType.IMAGE)
            isVideoType(type) -> shareFile(intent, MessageContentType.VIDEO)
            isAudioType(type) -> shareFile(intent, MessageContentType.AUDIO)
            isBinaryType(type) -> shareFile(intent, MessageContentType.DOCUMENT)
            isOtherType(type) -> shareFile(intent, MessageContentType.DOCUMENT)
            else -> fragment.showLongToast(R.string.chat_shared_data_processing_error)
        }
    }

    /**
     * URLUtil's checks return false for a null url, so a text type without EXTRA_TEXT is not
     * treated as a link.
     */
    private fun isUrl(type: String, url: String?) =
            isTextType(type) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))

    private fun isTextType(type: String): Boolean {
        return type.startsWith(TEXT_PREFIX)
    }

    /**
     * Covers both text/ and application/ types, so "application/pdf" and "text/csv" both count as
     * documents.
     */
    private fun isDocTextType(type: String): Boolean {
        return type.startsWith(TEXT_PREFIX) || type.startsWith(APPLICATION_PREFIX)
    }

    private fun isImageType(type: String): Boolean {
        return type.startsWith(IMAGE_PREFIX)
    }

    private fun isVideoType(type: String): Boolean {
        return type.startsWith(VIDEO_PREFIX)
    }

    private fun isAudioType(type: String): Boolean {
        return type.startsWith(AUDIO_PREFIX)
    }

    private fun isBinaryType(type: String): Boolean {
        return type.startsWith(BINARY_PREFIX)
    }

    private fun isOtherType(type: String): Boolean {
        return type.startsWith(ALL_OTHER_PREFIX)
    }

    private fun shareText(intent: Intent) {
        Timber.d("shareText()")

        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
        // Missing or empty EXTRA_TEXT ends with the error toast. shareFile relies on this check
        // when it falls back to text.
        if (text.isNullOrEmpty()) {
            Timber.d("shareText() -> text is null")
            fragment.showLongToast(R.string.chat_shared_data_processing_error)
            return
        }

        Timber.d("shareText() -> text: $text")
        // Text shares go out on the IP channel. The message is an empty message with only its
        // channel and body replaced.
        val message: Message = MessageUtils.empty().copy(channel = MessageChannel.IP, body = text)
        runOnUi {
            val action = ChatAction.SendMessage(message)
            processActionUpstream(action)
        }
    }

    private fun shareFile(intent: Intent, type: MessageContentType) {
        Timber.tag("SHARE/FORWARD").d("chat shareFile($type)")

        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        // Without EXTRA_STREAM the share is retried as text. Any exception from that path is
        // caught and turned into the error toast.
        if (uri == null) {
            try {
                shareText(intent)
            } catch (e: Exception) {
                Timber.d("shareFile() -> uri is null. shareText(): $e")
                fragment.showLongToast(R.string.chat_shared_data_processing_error)
            }
            return
        }

        Timber.tag("SHARE/FORWARD").d("chat shareFile() -> uri: $uri")
        sendMessageFile(uri, type)
    }

    private fun sendMessageFile(uri: Uri, type: MessageContentType) {
        val context = fragment.context
        // The fragment may have been detached during the 600 ms delay and so have no context. In
        // that case the share is abandoned with a toast.
        if (context == null) {
            Timber.d("sendMessageFile() -> context is null")
            fragment.showLongToast(R.string.chat_shared_data_processing_error)
            return
        }

        // Only "file" and "content" schemes yield a File. For "content" the content is copied
        // into a new file of the app's, named as the provider names it. Other schemes, a failed
        // copy, and files under the app's own data dir, are dropped without a toast.
        when (uri.normalizeScheme().scheme) {
            "file" -> uri.toFile()
            "content" -> FileUtils.copyUriContentToNewFile(
                context, type, uri, FileUtils.getFileExtension(context, uri), useCacheDir = false
            ).let { (it as? Either.Right<File>)?.b }
            else -> null
        }?.takeUnless { isInsideAppDataDir(it, context) }?.let {
            // Only content Uris get a provider display name; for file Uris, null is passed to
            // newFileMessage.
            val fileName = if (FileUtils.isContentUri(uri)) FileUtils.getDisplayName(context.contentResolver, uri) else null
            AttachmentsUtils.newFileMessage(type, it, fileName).also { message ->
                runOnUi {
                    val action = ChatAction.SendMessage(message)
                    processActionUpstream(action)
                }
            }
        }
    }

    private fun processActionUpstream(action: ChatAction) {
        fragment.processAction(action)
    }

    /**
     * Compares canonical paths, so symlinks and ".." segments are resolved first. Appending the
     * separator keeps sibling dirs out: with dataDir "/data/user/0/app",
     * "/data/user/0/app/files/a" is inside but "/data/user/0/app2/a" is not. An IOException counts
     * as inside, so the file is dropped.
     */
    private fun isInsideAppDataDir(file: File, context: Context): Boolean {
        return try {
            val dataDir = File(context.applicationInfo.dataDir).canonicalPath
            val filePath = file.canonicalPath
            filePath == dataDir || filePath.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            Timber.d("isInsideAppDataDir(): $e")
            true
        }
    }

    private fun runOnUi(task: () -> Unit) {
        fragment.runOnUi(task)
    }
}
