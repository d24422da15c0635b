/*
 * Sends a picked piece of content as a chat message. On a fresh background thread it creates a new
 * media file, copies the URI's content into it and wraps it in a file message. It then posts a
 * send action back to the fragment on the UI thread. Only SendMimeMessage is handled.
 */
package ru.mivitra.feature.chat.chat.mime

import android.content.Context
import android.net.Uri

import io.reactivex.schedulers.Schedulers

import java.io.File

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.attachment.AttachmentsUtils
import ru.mivitra.feature.chat.common.runOnUi
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType

import timber.log.Timber

internal class MimeManager(private val fragment: ChatFragment) : ChatActionProcessor {

    override fun processAction(action: ChatAction) {
        // Each action gets its own new thread, so copying stays off the caller's thread; the
        // fragment is reached again only through runOnUi.
        Schedulers.newThread().scheduleDirect {
            when (action) {
                is ChatAction.SendMimeMessage -> {
                    sendMimeMessage(action)
                }
                else -> {
                    // The error is thrown inside the scheduled task, so it surfaces on the
                    // background thread, not to the caller of processAction.
                    throw NotImplementedError("An action is not implemented: $action")
                }
            }
        }
    }

    private fun sendMimeMessage(action: ChatAction.SendMimeMessage) {
        Timber.d("sendMimeMessage(action = $action)")

        // A missing URI or a fragment without a context ends the send silently.
        val contentUri = action.contentUri ?: return
        val context = fragment.context ?: return

        // The type is always image, whatever the URI's extension; createNewFile uses the same
        // type.
        val type = MessageContentType.IMAGE

        // If no file can be created, nothing is sent.
        val file = createNewFile(context, contentUri) ?: return
        FileUtils.copyUriToFile(context, contentUri, file)

        sendFileMessage(file, type, action.quotedMessage)
    }

    private fun createNewFile(context: Context, uri: Uri): File? {
        val fileExtension = FileUtils.getFileExtension(context, uri)
        return tryCreateFile(fileExtension, MessageContentType.IMAGE)
    }

    /**
     * Any Throwable from file creation is logged and turned into null, so callers check only for
     * null.
     */
    private fun tryCreateFile(fileExtension: String, type: MessageContentType): File? {
        return try {
            FileUtils.newMediaFile(type, fileExtension)
        } catch (error: Throwable) {
            Timber.e(error)
            null
        }
    }

    private fun sendFileMessage(file: File, type: MessageContentType, quotedMessage: Message?) {
        val message = AttachmentsUtils.newFileMessage(type, file, null)
        // This method runs on the thread started in processAction, so the upstream action is
        // posted to the UI thread.
        runOnUi {
            processActionUpstream(
                if (quotedMessage == null) ChatAction.SendMessage(message)
                else ChatAction.SendQuotedMessage(message, quotedMessage)
            )
        }
    }

    private fun processActionUpstream(action: ChatAction) {
        fragment.processAction(action)
    }

    private fun runOnUi(task: () -> Unit) {
        fragment.runOnUi(task)
    }
}
