/*
 * Turns the results of attachment pickers and camera captures into chat messages, handing each
 * send to the chat fragment as a ChatAction. A ProcessOnActivityResult action is handled on the
 * RxJava io scheduler and routed by request code to a handler for gallery, photo, video, location,
 * document or contact results. Each handler ignores cancellation, shows an error toast on any
 * failed check, and either builds a location or contact message directly or copies the picked
 * content into a file through FileUtils and sends a file message. Photo and video results depend
 * on the capture intent registered earlier with setTakeMediaIntent; saveState and restoreState
 * carry that intent across fragment recreation, and each capture result clears it.
 */
package ru.mivitra.feature.chat.chat.attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.google.android.gms.maps.model.LatLng
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.concurrent.thread
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.common.runOnUi
import ru.mivitra.feature.chat.common.showLongToast
import ru.mivitra.feature.chat.databinding.ChatFragmentChatBinding
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.torronor.lib.android.utils.storage.media.getResolvedMessageContentType
import ru.mivitra.torronor.shared.android.bot.jsonv1.UploadFileServiceResponse
import ru.mivitra.shared.lib.core.error.exception.Failure
import ru.mivitra.shared.lib.core.functional.either.Either
import ru.mivitra.shared.lib.core.functional.either.onFailure
import ru.mivitra.shared.lib.core.functional.either.onSuccess
import timber.log.Timber

/**
 * Takes the fragment as both the toast and dispatch target and as the source of a Context, and the
 * binding only for its confirm dialog.
 */
class AttachmentsResultProcessor(
        private val fragment: ChatFragment,
        private val fragmentChatBinding: ChatFragmentChatBinding
) : ChatActionProcessor {

    companion object {
        private const val BUNDLE_ACTIVE_TAKE_MEDIA_INTENT = "BUNDLE_ACTIVE_TAKE_MEDIA_INTENT"
    }

    /**
     * Capture intent whose FILE_URI extra names the file the camera writes to; it is read once and
     * cleared by the photo or video handler.
     */
    private var activeTakeMediaIntent: Intent? = null


    override fun processAction(action: ChatAction) {

        // Only activity results are accepted; any other ChatAction throws NotImplementedError.
        when (action) {
            is ChatAction.ProcessOnActivityResult -> {
                processResult(action)
            }
            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    fun setTakeMediaIntent(intent: Intent) {
        // Has to be called before the camera is launched, because the capture result itself
        // carries no usable file location here; a later call replaces the earlier intent.
        activeTakeMediaIntent = intent
    }

    /**
     * A null location or any request code other than REQUEST_CODE_PICK_LOCATION shows an error
     * instead of sending.
     */
    fun processOnLocationSelect(latLng: LatLng?, requestCode: Int, quotedMessage: Message?) {
        // The location is sent as a plain or quoted message through sendMessage, which posts the
        // send to the UI thread.
        if (latLng != null && Attachments.REQUEST_CODE_PICK_LOCATION == requestCode) {
            sendMessage(MessageUtils.newLocationMessage(latLng), quotedMessage)
            return
        }
        fragment.showLongToast(R.string.chat_location_processing_error)
    }

    fun saveState(outState: Bundle) {
        // A null intent is stored as a null parcelable, so after restore a capture result finds no
        // intent and shows the error toast.
        outState.putParcelable(BUNDLE_ACTIVE_TAKE_MEDIA_INTENT, activeTakeMediaIntent)
    }

    fun restoreState(inState: Bundle) {
        activeTakeMediaIntent = inState.getParcelable(BUNDLE_ACTIVE_TAKE_MEDIA_INTENT)
    }

    // Common

    private fun processResult(action: ChatAction.ProcessOnActivityResult) {
        // Every handler runs off the main thread, so UI work below goes through runOnUi or
        // runOnUiThread; an unknown request code throws on the io thread, not in the caller.
        Schedulers.io().scheduleDirect {
            when (action.requestCode) {
                Attachments.REQUEST_CODE_PICK_GALLERY -> processPickGallery(action)
                Attachments.REQUEST_CODE_TAKE_PHOTO -> processTakePhotoResult(action)
                Attachments.REQUEST_CODE_TAKE_VIDEO -> processTakeVideoResult(action)
                Attachments.REQUEST_CODE_PICK_LOCATION -> processPickLocationResult(action)
                Attachments.REQUEST_CODE_PICK_DOCUMENT -> processPickDocumentResult(action)
                Attachments.REQUEST_CODE_PICK_CONTACT -> processPickContactResult(action)
                else -> throw NotImplementedError("A request code is not implemented: ${action}.requestCode")
            }
        }
    }

    // Pick gallery

    private fun processPickGallery(action: ChatAction.ProcessOnActivityResult) {
        // A cancelled picker returns quietly, with no toast.
        if (isCanceledResult(action)) {
            return
        }

        val context = fragment.context
        if (context == null) {
            fragment.showLongToast(R.string.chat_gallery_processing_error)
            return
        }

        if (!isSuccessResult(action, Attachments.REQUEST_CODE_PICK_GALLERY)) {
            fragment.showLongToast(R.string.chat_gallery_processing_error)
            return
        }

        // The dialog has to be built on the UI thread; if the fragment has no activity, nothing is
        // shown and nothing is sent.
        fragment.activity?.runOnUiThread {
            showConfirmDialog(action, context)
        }
    }

    private fun showConfirmDialog(action: ChatAction.ProcessOnActivityResult, context: Context) {
        Timber.tag("GALLERY_DIALOG").d("showConfirmDialog -> action: %s", action.data)

        val typeResolved = action.data?.resolveType(fragment.requireContext()).getResolvedMessageContentType()
        Timber.tag("GALLERY_DIALOG").d("showConfirmDialog -> typeResolved: %s", typeResolved)

        // The confirm callback starts a new thread so the file copy and send do not run on the UI
        // thread.
        fragmentChatBinding.dialog.create(
                false,
                null,
                action.data?.data,
                typeResolved,
                { thread(start = true) { sendPicture(action, context) } }
        )
    }

    internal fun sendPicture(action: ChatAction.ProcessOnActivityResult, context: Context) {
        // Copy file to cache
        val contentResolver = context.contentResolver
        // Safe to assert here only because processPickGallery already required both the data
        // intent and its uri through the default isSuccessResult flags.
        val uriWithContent = action.data!!.data!!
        val mimeType = FileUtils.getMimeType(contentResolver, uriWithContent)
        val msgContentType: MessageContentType
        // Only image, video and audio MIME types are sent; anything else shows the error and
        // returns before the progress indicator is switched on.
        when {
            FileUtils.isImageMimeType(mimeType) -> msgContentType = MessageContentType.IMAGE
            FileUtils.isVideoMimeType(mimeType) -> msgContentType = MessageContentType.VIDEO
            FileUtils.isAudioMimeType(mimeType) -> msgContentType = MessageContentType.AUDIO
            else -> {
                fragment.showLongToast(R.string.chat_gallery_processing_error)
                return
            }
        }

        val newFileName = FileUtils.getDisplayName(context.contentResolver, uriWithContent)
        val newFileExt = FileUtils.getFileExtension(context, uriWithContent)
        // Passing false asks FileUtils to copy the content uri into a new file instead of using it
        // in place.
        copyUriContentToNewFileAndSendAsMessage(
                context,
                msgContentType,
                uriWithContent,
                newFileName,
                newFileExt,
                action.quotedMessage,
                action.isBot,
                false
        ).onFailure {
            fragment.showLongToast(R.string.chat_gallery_processing_error)
        }
    }

    // Take photo

    private fun processTakePhotoResult(action: ChatAction.ProcessOnActivityResult) {
        if (isCanceledResult(action)) {
            return
        }

        val context = fragment.context
        if (context == null) {
            fragment.showLongToast(R.string.chat_photo_processing_error)
            return
        }

        // For the taking photo and video, we need to check only requestCode and resultCode
        if (!isSuccessResult(
                        action,
                        Attachments.REQUEST_CODE_TAKE_PHOTO,
                        checkDataIntent = false,
                        checkUri = false
                )
        ) {
            fragment.showLongToast(R.string.chat_photo_processing_error)
            return
        }

        val takePhotoIntent = activeTakeMediaIntent
        // The intent is cleared before the null check, so a later result can never reuse a stale
        // capture path.
        activeTakeMediaIntent = null
        if (takePhotoIntent == null) {
            fragment.showLongToast(R.string.chat_photo_processing_error)
            return
        }

        // toFile accepts only file-scheme URIs, so the FILE_URI extra is expected to hold a file:
        // uri string.
        val resultUri = takePhotoIntent.getStringExtra(Attachments.FILE_URI)?.toUri()
        val file = resultUri?.toFile()
        if (file == null || !file.exists() || !file.isFile) {
            fragment.showLongToast(R.string.chat_photo_processing_error)
            return
        }
        // Passing true lets FileUtils use the captured file as it is rather than copying it again.
        copyUriContentToNewFileAndSendAsMessage(
                context,
                MessageContentType.IMAGE,
                resultUri,
                file.name,
                file.extension,
                action.quotedMessage,
                action.isBot,
                true
        ).onFailure {
            fragment.showLongToast(R.string.chat_photo_processing_error)
        }
    }

    // Take video

    private fun processTakeVideoResult(action: ChatAction.ProcessOnActivityResult) {
        if (isCanceledResult(action)) {
            return
        }

        val context = fragment.context
        if (context == null) {
            fragment.showLongToast(R.string.chat_video_processing_error)
            return
        }

        // For the taking photo and video, we need to check only requestCode and resultCode
        if (!isSuccessResult(
                        action,
                        Attachments.REQUEST_CODE_TAKE_VIDEO,
                        checkDataIntent = false,
                        checkUri = false
                )
        ) {
            fragment.showLongToast(R.string.chat_video_processing_error)
            return
        }

        val takeVideoIntent = activeTakeMediaIntent
        // Consumed the same way as in the photo handler, so each capture intent serves exactly one
        // result.
        activeTakeMediaIntent = null
        if (takeVideoIntent == null) {
            fragment.showLongToast(R.string.chat_video_processing_error)
            return
        }

        val resultUri = takeVideoIntent.getStringExtra(Attachments.FILE_URI)?.toUri()
        val file = resultUri?.toFile()
        if (file == null || !file.exists() || !file.isFile) {
            fragment.showLongToast(R.string.chat_video_processing_error)
            return
        }
        copyUriContentToNewFileAndSendAsMessage(
                context,
                MessageContentType.VIDEO,
                resultUri,
                file.name,
                file.extension,
                action.quotedMessage,
                action.isBot,
                true
        ).onFailure {
            fragment.showLongToast(R.string.chat_video_processing_error)
        }
    }

    // Pick location

    private fun processPickLocationResult(action: ChatAction.ProcessOnActivityResult) {
        if (isCanceledResult(action)) {
            return
        }

        if (fragment.context == null) {
            fragment.showLongToast(R.string.chat_location_processing_error)
            return
        }

        if (!isSuccessResult(action, Attachments.REQUEST_CODE_PICK_LOCATION)) {
            fragment.showLongToast(R.string.chat_location_processing_error)
            return
        }

        // Parse Uri values
        val resultUri = action.data!!.data!!
        // Only geo: URIs are parsed; other schemes from the picker show the error toast.
        if (!isGeoUri(resultUri)) {
            fragment.showLongToast(R.string.chat_location_processing_error)
            return
        }
        val coordinateStringArray = getGeoLatLngArray(resultUri)
        // For "geo:55.75,37.61?z=10" the list is ["55.75", "37.61"] and passes;
        // "geo:55.75,37.61,120" with an altitude gives three parts and is rejected.
        if (coordinateStringArray.size != 2) {
            fragment.showLongToast(R.string.chat_location_processing_error)
            return
        }

        // The first part is the latitude and the second the longitude, as in the geo uri.
        val latLng = LatLng(
                coordinateStringArray[0].toDouble(),
                coordinateStringArray[1].toDouble()
        )

        sendMessage(MessageUtils.newLocationMessage(latLng), action.quotedMessage)
    }

    // Pick document

    private fun processPickDocumentResult(action: ChatAction.ProcessOnActivityResult) {
        if (isCanceledResult(action)) {
            return
        }

        val context = fragment.context
        if (context == null) {
            fragment.showLongToast(R.string.chat_document_processing_error)
            return
        }

        if (!isSuccessResult(action, Attachments.REQUEST_CODE_PICK_DOCUMENT)) {
            fragment.showLongToast(R.string.chat_document_processing_error)
            return
        }

        // Copy file to cache
        val uriWithContent = action.data!!.data!!
        val newFileName = FileUtils.getDisplayName(context.contentResolver, uriWithContent)
        val newFileExt = FileUtils.getFileExtension(context, uriWithContent)
        copyUriContentToNewFileAndSendAsMessage(
                context,
                MessageContentType.DOCUMENT,
                uriWithContent,
                newFileName,
                newFileExt,
                action.quotedMessage,
                action.isBot,
                false
        ).onFailure {
            fragment.showLongToast(R.string.chat_document_processing_error)
        }
    }

    // Pick contact

    private fun processPickContactResult(action: ChatAction.ProcessOnActivityResult) {
        if (isCanceledResult(action)) {
            return
        }

        // The uri is not checked because the contact is read from the whole data intent, which
        // must still be present for the assertion below.
        if (!isSuccessResult(action, Attachments.REQUEST_CODE_PICK_CONTACT, checkUri = false)) {
            fragment.showLongToast(R.string.chat_contact_processing_error)
            return
        }
        val data = action.data!!

        // A null result means no contact message could be built from the intent, which shows the
        // error toast.
        val contactMessage = AttachmentsUtils.getContactMessageFromContactData(fragment, data)
        if (contactMessage == null) {
            fragment.showLongToast(R.string.chat_contact_processing_error)
            return
        }
        sendMessage(contactMessage, action.quotedMessage)
    }

    // Common

    private fun isCanceledResult(action: ChatAction.ProcessOnActivityResult): Boolean {
        // 0 is Activity.RESULT_CANCELED, the code returned when the user backs out of the picker.
        return action.resultCode == 0
    }

    /**
     * Checks run in order and the first failure returns false; for a photo result with resultCode
     * -1 and no data intent, checkDataIntent and checkUri are false, so the result counts as a
     * success.
     */
    private fun isSuccessResult(
            action: ChatAction.ProcessOnActivityResult,
            requestCodeExpected: Int,
            checkOkResult: Boolean = true,
            checkDataIntent: Boolean = true,
            checkUri: Boolean = true
    ): Boolean {
        if (requestCodeExpected != action.requestCode) {
            return false
        }

        // -1 is Activity.RESULT_OK.
        if (checkOkResult && -1 != action.resultCode) {
            return false
        }

        if (checkDataIntent && action.data == null) {
            return false
        }

        if (checkUri && action.data?.data == null) {
            return false
        }

        return true
    }

    /**
     * Returns the copy result so each caller can show its own error toast; on success the message
     * has already been dispatched before this returns.
     */
    private fun copyUriContentToNewFileAndSendAsMessage(
            context: Context,
            msgContentType: MessageContentType,
            uriWithContent: Uri?,
            newFileName: String?,
            newFileExtension: String?,
            quotedMessage: Message?,
            isBot: Boolean,
            noNeedACopyToCache: Boolean
    ): Either<Failure, File> {
        // The progress state is switched on before the copy and switched off in the success
        // branch, before the message is sent, or after a failed copy.
        runOnUi {
            // Switches the fragment's progress state on for the whole copy; both branches below
            // switch it off again.
            processActionUpstream(ChatAction.LengthyProcessInProgress(true))
        }

        // useCacheDir is false for every caller; noNeedACopyToCache decides whether the source is
        // copied or used as it is.
        val copyUriContentResult = FileUtils.copyUriContentToNewFile(
                context,
                msgContentType,
                // Every caller has checked the uri before.
                uriWithContent!!,
                newFileExtension,
                useCacheDir = false,
                noNeedACopyToCache = noNeedACopyToCache
        ).onSuccess { newFile ->

            // Send file message
            val fileMessage: Message =
                    AttachmentsUtils.newFileMessage(
                            msgContentType,
                            newFile,
                            newFileName
                    )

            // Progress is switched off before the send is dispatched, so the indicator covers only
            // the copy and the building of the message.
            runOnUi {
                processActionUpstream(ChatAction.LengthyProcessInProgress(false))
            }
            // Bot chats get a bot message that carries the file id, with 0 when the file message
            // has none; the quoted message is not used on this path.
            if (isBot) {
                val sendMessage = AttachmentsUtils.newFileBotMessage(
                        msgContentType,
                        fileMessage.fileId ?: 0L
                )
                sendBotMessage(fileMessage, listOf(sendMessage))
            } else {
                sendMessage(fileMessage, quotedMessage)
            }
        }
        // On a failed copy no message is built, so progress is only switched off here and the
        // caller shows the error.
        copyUriContentResult.onFailure {
            runOnUi {
                processActionUpstream(ChatAction.LengthyProcessInProgress(false))
            }
        }
        return copyUriContentResult
    }

    internal fun sendBotMessage(
            message: Message,
            files: List<UploadFileServiceResponse>
    ) {
        runOnUi {
            processActionUpstream(ChatAction.SendBotAttachMessage(message, files))
        }
    }

    internal fun sendMessage(message: Message, quotedMessage: Message?) {
        // With no quoted message a plain SendMessage is dispatched; otherwise SendQuotedMessage
        // carries both messages.
        if (quotedMessage == null) {
            runOnUi {
                processActionUpstream(ChatAction.SendMessage(message))
            }
        } else {
            runOnUi {
                processActionUpstream(ChatAction.SendQuotedMessage(message, quotedMessage))
            }
        }
    }


    // Some helpers

    private fun isGeoUri(uri: Uri): Boolean {
        // normalizeScheme lowercases the scheme, so "GEO:" and "geo:" both match.
        return uri.normalizeScheme().scheme == "geo"
    }

    private fun getGeoLatLngArray(geoUri: Uri): List<String> {
        // Everything after '?' is dropped before splitting on commas, so query parameters such as
        // a zoom level never become coordinates.
        return geoUri.schemeSpecificPart.substringBefore('?').split(Regex(","))
    }

    internal fun runOnUi(task: () -> Unit) {
        // Runs the task on the UI thread through the fragment's runOnUi helper, which every
        // dispatch here relies on because the handlers run on background threads.
        fragment.runOnUi(task)
    }

    internal fun processActionUpstream(action: ChatAction) {
        // Every outgoing action, including progress state and message sends, goes back to the
        // fragment, which does the actual sending.
        fragment.processAction(action)
    }
}
