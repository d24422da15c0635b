/*
 * Turns share and forward intents reaching the chats list into send actions and hands them back to
 * the fragment. A single forward loads the original message from MessageProvider on the io
 * scheduler, copies its content and returns to the UI thread; a multiple forward passes the
 * intent's DTO list straight through. A share reads the wrapped EXTRA_ADDITIONAL_INTENT, picks a
 * path by MIME prefix, and sends either its text or a file message built from its EXTRA_STREAM
 * Uri. The share path stores target chats in the chatsInfoList field, which the text and file
 * helpers read, so processShareIntent must set it first.
 */
package ru.mivitra.chatslist.intent

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.net.toFile
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Random
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.chatlist.main.R
import ru.mivitra.chatslist.ChatsListActionProcessor
import ru.mivitra.chatslist.domain.message.MessageContentType
import ru.mivitra.chatslist.domain.message.MessageUtils
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction.ProcessForwardIntent
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction.ProcessForwardMultipleIntent
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction.ProcessShareIntent
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction.SendMessageToChats
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction.SendMultipleMessagesToChats
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.shared.android.utils.runOnUi
import ru.mivitra.shared.android.utils.showLongToast
import ru.mivitra.shared.lib.core.functional.either.Either
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType as FileContentType
import timber.log.Timber

/**
 * The fragment must also implement ChatsListActionProcessor, because processActionUpstream casts
 * it.
 */
class DataShareProcessor(
    private val fragment: ChatsListFragment<*, *, *>,
    private val messageProvider: MessageProvider
) : ChatsListActionProcessor {

    /**
     * Any other ChatsListAction throws NotImplementedError.
     */
    override fun processAction(action: ChatsListAction) {
        when (action) {
            is ProcessShareIntent -> processShareIntent(action)
            is ProcessForwardIntent -> processForwardIntent(action)
            is ProcessForwardMultipleIntent -> processForwardMultipleIntent(action)
            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    /**
     * Target chats of the current share, set only by processShareIntent and read by shareText and
     * sendMessageFile; the forward paths use locals that shadow it. Reading it before a share
     * throws UninitializedPropertyAccessException.
     */
    lateinit var chatsInfoList: ArrayList<ChatInfoDto>

    private fun processForwardIntent(action: ProcessForwardIntent) {
        val intent = action.intent
        val senderChatId = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_CHAT_ID, -1)

        val chatsInfoList: ArrayList<ChatInfoDto> =
            intent.getParcelableArrayListExtra(EXTRA_CHATS_LIST) ?: arrayListOf()

        // The chat id extra is read again here. Missing ids default to -1 and missing chats to an
        // empty list, and neither is rejected. Both callbacks run on an io thread, hence the
        // runOnUi wrapping.
        messageProvider.getMessageWithChatMessageId(
            intent.getLongExtra(EXTRA_FORWARD_MESSAGE_CHAT_ID, -1),
            intent.getLongExtra(EXTRA_FORWARD_MESSAGE_INDEX, -1)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { throwable ->
                    Timber.e(throwable)
                    runOnUi { fragment.showLongToast(R.string.chat_shared_data_processing_error) }
                },
                onSuccess = { message -> forwardMessage(senderChatId, message, chatsInfoList) }
            )
    }

    /**
     * No message is loaded here; the DTO list from the intent, empty if absent, goes upstream
     * unchanged.
     */
    private fun processForwardMultipleIntent(action: ProcessForwardMultipleIntent) {
        val intent = action.intent
        val senderChatId = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_CHAT_ID, -1)

        val chatsInfoList: ArrayList<ChatInfoDto> =
            intent.getParcelableArrayListExtra(EXTRA_CHATS_LIST) ?: arrayListOf()

        val forwardingMessages = intent
            .getParcelableArrayListExtra<ForwardingMessageContentDto>(EXTRA_FORWARD_MESSAGES_LIST) ?: arrayListOf()

        forwardMultipleMessages(senderChatId, forwardingMessages, chatsInfoList)
    }

    /**
     * Called on the io thread; only the dispatch moves to the UI thread, carrying both the copy
     * and the loaded original.
     */
    private fun forwardMessage(senderChatId: Long, message: Message, chatsInfoList: ArrayList<ChatInfoDto>) {
        val newMessage = generateNewMessage(message)
        runOnUi {
            processActionUpstream(SendMessageToChats(senderChatId, newMessage, message, chatsInfoList))
        }
    }

    /**
     * Dispatches on the UI thread like every other path.
     */
    private fun forwardMultipleMessages(
        senderChatId: Long,
        forwardingMessages: ArrayList<ForwardingMessageContentDto>,
        chatsInfoList: ArrayList<ChatInfoDto>
    ) {
        runOnUi {
            processActionUpstream(SendMultipleMessagesToChats(senderChatId, forwardingMessages, chatsInfoList))
        }
    }


    /**
     * Every field not copied here keeps its value from MessageUtils.empty(), so the copy carries
     * the original's content and channel but none of its other fields.
     */
    private fun generateNewMessage(message: Message): Message {
        return MessageUtils.empty().copy(
            body = message.body,
            fileType = message.fileType,
            fileId = message.fileId,
            fileName = message.fileName,
            fileSize = message.fileSize,
            fileUri = message.fileUri,
            fileLocalPath = message.fileLocalPath,
            filePreviewId = message.filePreviewId,
            filePreviewUri = message.filePreviewUri,
            filePreviewLocalPath = message.filePreviewLocalPath,
            bodyView = message.bodyView,
            channel = message.channel
        )
    }

    private fun processShareIntent(action: ProcessShareIntent) {
        val intent = action.intent

        // A missing extra gives an empty list.
        chatsInfoList = intent.getParcelableArrayListExtra(EXTRA_CHATS_LIST) ?: arrayListOf()

        val additionalIntent: Intent? = intent.getParcelableExtra(EXTRA_ADDITIONAL_INTENT)
        val intentType = additionalIntent?.type
        Timber.d("processShareIntent Type: $intentType")

        when {
            intentType.isNullOrEmpty() -> {
                Timber.d("Intent type is null")
                fragment.showLongToast(R.string.chat_shared_data_processing_error)
            }

            // The !! holds because a non-empty intentType only comes from a non-null
            // additionalIntent.
            isUrl(intentType, additionalIntent!!.getStringExtra(Intent.EXTRA_TEXT)) ->
                shareText(additionalIntent)

            isDocTextType(intentType) ->
                shareFile(additionalIntent, MessageContentType.DOCUMENT)

            isTextType(intentType) ->
                shareText(additionalIntent)

            isImageType(intentType) ->
                shareFile(additionalIntent, MessageContentType.IMAGE)

            isVideoType(intentType) ->
                shareFile(additionalIntent, MessageContentType.VIDEO)

            isAudioType(intentType) ->
                shareFile(additionalIntent, MessageContentType.AUDIO)

            isBinaryType(intentType) ->
                shareFile(additionalIntent, MessageContentType.DOCUMENT)

            isOtherType(intentType) ->
                shareFile(additionalIntent, MessageContentType.DOCUMENT)

            else -> fragment.showLongToast(R.string.chat_shared_data_processing_error)
        }
    }

    /**
     * Both URLUtil checks return false for null, so a text type without EXTRA_TEXT is not a URL.
     */
    private fun isUrl(type: String, url: String?): Boolean =
        isTextType(type) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))

    private fun isTextType(type: String): Boolean = type.startsWith(TEXT_PREFIX)

    /**
     * Matches any text/ or application/ type, so it also takes text that isUrl rejected.
     */
    private fun isDocTextType(type: String): Boolean =
        type.startsWith(TEXT_PREFIX) || type.startsWith(APPLICATION_PREFIX)

    private fun isImageType(type: String): Boolean = type.startsWith(IMAGE_PREFIX)

    private fun isVideoType(type: String): Boolean = type.startsWith(VIDEO_PREFIX)

    private fun isAudioType(type: String): Boolean = type.startsWith(AUDIO_PREFIX)

    private fun isBinaryType(type: String): Boolean = type.startsWith(BINARY_PREFIX)

    private fun isOtherType(type: String): Boolean = type.startsWith(ALL_OTHER_PREFIX)

    /**
     * Null or empty text shows the error toast; otherwise the same IP-channel message goes as both
     * new and original, with no sender chat.
     */
    private fun shareText(intent: Intent) {
        Timber.d("shareText()")

        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
        if (text.isNullOrEmpty()) {
            Timber.d("shareText() -> text is null")
            fragment.showLongToast(R.string.chat_shared_data_processing_error)
            return
        }

        Timber.d("shareText() -> text: $text")

        val message =
            MessageUtils.empty().copy(body = text, channel = MessageChannel.IP)
        runOnUi {
            processActionUpstream(
                SendMessageToChats(null, message, message, chatsInfoList)
            )
        }
    }

    /**
     * isShareIntent is true only for ACTION_SEND; it decides below whether the original message is
     * null.
     */
    private fun shareFile(intent: Intent, type: MessageContentType) {
        Timber.tag("SHARE/FORWARD").d("chatlist shareFile($type) intent.action=${intent.action}")
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        val isShareIntent = intent.action == Intent.ACTION_SEND
        // The try turns any exception from shareText, including an unset chatsInfoList, into the
        // error toast.
        if (uri == null) {
            try {
                shareText(intent)
            } catch (ex: Exception) {
                Timber.d("shareFile() -> uri is null. shareText(): $ex")
                fragment.showLongToast(R.string.chat_shared_data_processing_error)
            }
            return
        } else {
            Timber.tag("SHARE/FORWARD").d("chatlist shareFile() -> uri: $uri")
            sendMessageFile(uri, type, isShareIntent)
        }
    }

    private fun sendMessageFile(uri: Uri, type: MessageContentType, isShareIntent: Boolean) {
        // Without a context no file can be resolved, so the share stops with the error toast.
        if (fragment.context == null) {
            Timber.d("sendMessageFile() -> context is null")
            fragment.showLongToast(R.string.chat_shared_data_processing_error)
            return
        }

        // normalizeScheme lowercases the scheme; any scheme other than file or content, including
        // none, matches no branch and ends the share with no message or toast.
        val schemeOrNull = uri.normalizeScheme()?.scheme
        when (schemeOrNull) {
            ContentResolver.SCHEME_FILE -> {
                val file = uri.toFile()
                // isInsideAppDataDir answers true when unsure, so doubtful paths are refused too.
                if (isInsideAppDataDir(file)) {
                    Timber.d("sendMessageFile() -> file is inside the app data directory")
                    fragment.showLongToast(R.string.chat_shared_data_processing_error)
                    return
                }
                val message = newFileMessage(type, file, null)
                // ACTION_SEND passes null as the original; other actions pass the new message
                // twice.
                if (isShareIntent) {
                    runOnUi { processActionUpstream(SendMessageToChats(null, message, null, chatsInfoList)) }
                } else {
                    runOnUi { processActionUpstream(SendMessageToChats(null, message, message, chatsInfoList)) }
                }
            }
            ContentResolver.SCHEME_CONTENT -> {
                // The content is copied into a new file of the app's, named as the provider names it.
                val context = fragment.requireContext()
                // Only an Either.Right yields a file; anything else becomes null and hits the
                // toast below. valueOf throws IllegalArgumentException if the library enum lacks
                // the same name.
                val file = (FileUtils.copyUriContentToNewFile(
                    context, FileContentType.valueOf(type.name), uri, FileUtils.getFileExtension(context, uri), useCacheDir = false
                ) as? Either.Right<File>)?.b
                // The copied file faces the same data-directory check as a file Uri.
                if (file == null || isInsideAppDataDir(file)) {
                    Timber.d("sendMessageFile() -> file is not copied or is inside the app data directory")
                    fragment.showLongToast(R.string.chat_shared_data_processing_error)
                    return
                }
                // A blank or missing display name falls back to the copy's own file name in
                // newFileMessage.
                val message = newFileMessage(type, file, FileUtils.getDisplayName(context.contentResolver, uri))
                if (isShareIntent) {
                    runOnUi { processActionUpstream(SendMessageToChats(null, message, null, chatsInfoList)) }
                } else {
                    runOnUi { processActionUpstream(SendMessageToChats(null, message, message, chatsInfoList)) }
                }
            }
        }
    }

    /**
     * Canonical paths resolve symlinks and .. first. Example: base /d/app matches /d/app and
     * /d/app/f.jpg but not /d/app2/f.jpg, because the prefix test appends the separator. No
     * context, no applicationInfo or any exception returns true, so the file is refused.
     */
    private fun isInsideAppDataDir(file: File): Boolean {
        val dataDir = fragment.context?.applicationInfo?.dataDir ?: return true
        return runCatching {
            val base = File(dataDir).canonicalFile.path
            val target = file.canonicalFile.path
            target == base || target.startsWith(base + File.separator)
        }.getOrDefault(true)
    }

    /**
     * Every dispatch in this class reaches the fragment through here, wrapped in runOnUi.
     */
    private fun processActionUpstream(action: ChatsListAction) {
        (fragment as ChatsListActionProcessor).processAction(action)
    }

    private fun runOnUi(task: () -> Unit) {
        fragment.runOnUi(task)
    }

    /**
     * Uses one random id for fileId and filePreviewId, and the same file for content and preview.
     * The mask is 2^32 - 1 = 4294967295, so ids span 0 to 4294967295 and are not checked against
     * existing ones.
     */
    private fun newFileMessage(
        msgContentType: MessageContentType,
        file: File,
        optionalFileName: String?
    ): Message {
        // Random id kept within the lower 32 bits
        val id = Random().nextLong() and (1.toLong().shl(32) - 1)
        // Uri.fromFile gives a file: Uri, used for both fileUri and filePreviewUri.
        val uri = Uri.fromFile(file)
        val uriString = uri.toString()

        val filePath = file.absolutePath
        // File.length gives 0 for a missing or unreadable file rather than failing.
        val fileSize = file.length()
        val fileName = if (optionalFileName.isNullOrBlank()) {
            file.name
        } else {
            optionalFileName
        }

        Timber.d("\n newFileMessage: ${file.name} \n $msgContentType \n $uriString \n $filePath \n $fileName \n $fileSize")

        return MessageUtils.empty().copy(
            channel = MessageChannel.IP,
            fileType = msgContentType.toMessageFileType(),
            fileId = id,
            fileName = fileName,
            fileSize = fileSize,
            fileUri = uriString,
            fileLocalPath = filePath,
            filePreviewId = id,
            filePreviewUri = uriString,
            filePreviewLocalPath = filePath
        )
    }

    /**
     * DOCUMENT maps to BINARY; any kind beyond these four, such as TEXT, throws
     * NotImplementedError, so shareFile must get only DOCUMENT, IMAGE, VIDEO or AUDIO.
     */
    private fun MessageContentType.toMessageFileType(): MessageFileType {
        return when (this) {
            MessageContentType.DOCUMENT -> MessageFileType.BINARY
            MessageContentType.IMAGE -> MessageFileType.IMAGE
            MessageContentType.AUDIO -> MessageFileType.AUDIO
            MessageContentType.VIDEO -> MessageFileType.VIDEO
            else -> throw NotImplementedError("A type is not implemented: $this")
        }
    }

    /**
     * Prefixes are matched with case-sensitive startsWith on the MIME type as received.
     */
    companion object {
        private const val TEXT_PREFIX = "text/"
        private const val IMAGE_PREFIX = "image/"
        private const val VIDEO_PREFIX = "video/"
        private const val AUDIO_PREFIX = "audio/"
        private const val APPLICATION_PREFIX = "application/"
        private const val BINARY_PREFIX = "binary/"
        private const val ALL_OTHER_PREFIX = "*/"

        /**
         * Намерение, для передачы в ChatsList для проверки - нужно ли запускать ChatsList
         *  при входящем намерении
         */
        const val ACTION_INTENT_TO_CHATLIST = "ru.mivitra.torronor.ACTION_INTENT_TO_CHATLIST"

        /**
         * Намерение, посылаемое после выбора
         * пользователем чатов для передачи сообщения
         */
        const val ACTION_FORWARD_TO_LIST = "ru.mivitra.torronor.ACTION_FORWARD_TO_LIST"

        /**
         * Намерение, посылаемое после выбора
         * пользователем чатов для передачи нескольких сообщений
         */
        const val ACTION_FORWARD_MULTIPLE_TO_LIST = "ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE_TO_LIST"

        /**
         * Дополнительное намерение, содержащее данные для передачи
         * в выбранные чаты
         */
        const val EXTRA_ADDITIONAL_INTENT = "ru.mivitra.torronor.EXTRA_ADDITIONAL_INTENT"

        /**
         * ChatId, откуда было перенаправлено сообщение
         */
        const val EXTRA_FORWARD_MESSAGE_CHAT_ID = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID"

        /**
         * Id сообщения в чате для перенаправления
         */
        const val EXTRA_FORWARD_MESSAGE_INDEX = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX"

        /**
         * Список определенных пользователем чатов
         */
        const val EXTRA_CHATS_LIST = "ru.mivitra.torronor.EXTRA_CHATS_LIST"

        /**
         * Список сообщений, которые надо перенаправить
         */
        const val EXTRA_FORWARD_MESSAGES_LIST = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST"
    }
}
