/*
 * Routes attachment-related chat actions: it opens the bottom-sheet panel, starts the camera,
 * video, gallery, document, contact or location pickers, and passes their results on to
 * AttachmentsResultProcessor. The quoted message from an opening action is kept in quotedMessage
 * until the next activity result or location selection. That result is handed on with the quote,
 * and the quote is then cleared. Gallery and document pickers need read-media permissions first;
 * if these are missing, the picker starts later, when the permission result arrives with that
 * picker's request code. Saving and restoring state is handed to the result processor.
 */
package ru.mivitra.feature.chat.chat.attachment

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.map.MapListener
import ru.mivitra.feature.chat.databinding.ChatFragmentChatBinding
import ru.mivitra.torronor.lib.android.utils.permissions.PermissionUtils

class Attachments(
    private val fragment: ChatFragment,
    fragmentChatBinding: ChatFragmentChatBinding
) : ChatActionProcessor, AttachmentsPanelListener, MapListener {

    /**
     * Created once per Attachments and shared by the camera and video launches, the
     * activity-result path, the location path and state saving.
     */
    private val attachmentsResultProcessor = AttachmentsResultProcessor(fragment, fragmentChatBinding)

    /**
     * Quote waiting to be attached to the next result; null when nothing is quoted.
     */
    private var quotedMessage: Message? = null

    override fun processAction(action: ChatAction) {
        // Any other ChatAction type reaches the else branch and throws NotImplementedError, so
        // only these four kinds may be routed here.
        when (action) {
            is ChatAction.OpenAttachmentsForSendAsMessage -> {
                quotedMessage = action.quotedMessage
                openAttachmentsForSendAsMessage()
            }
            is ChatAction.OpenCameraForSendAsMessage -> {
                quotedMessage = action.quotedMessage
                AttachmentsUtils.sendTakePhotoIntent(fragment, attachmentsResultProcessor)
            }
            is ChatAction.ProcessOnActivityResult -> {
                // The stored quote is copied into the action so the processor sees it, then
                // cleared so a later result is not sent with the same quote.
                attachmentsResultProcessor.processAction(action.copy(quotedMessage = quotedMessage))
                quotedMessage = null
            }
            is ChatAction.ProcessOnRequestPermissionsResult -> {
                // checkPermissionAndSend asks with the picker's own request code, and ChatFragment
                // passes on only a result where every permission was granted.
                when (action.requestCode) {
                    REQUEST_CODE_PICK_GALLERY -> AttachmentsUtils.sendTakeFromGalleryIntent(fragment)
                    REQUEST_CODE_PICK_DOCUMENT -> AttachmentsUtils.sendPickDocumentIntent(fragment)
                }
            }
            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    /**
     * requestCode and dialogFragment are not used here; the panel dismisses itself after this call
     * returns. Photo and video start at once, while gallery and document go through the permission
     * check first.
     */
    override fun onAttachmentTypeSelect(
        requestCode: Int,
        attachmentType: AttachmentType,
        dialogFragment: AppCompatDialogFragment
    ) {
        when (attachmentType) {
            AttachmentType.GALLERY -> sendTakeFromGallery()
            AttachmentType.PHOTO -> AttachmentsUtils.sendTakePhotoIntent(fragment, attachmentsResultProcessor)
            AttachmentType.VIDEO -> AttachmentsUtils.sendTakeVideoIntent(fragment, attachmentsResultProcessor)
            // The chosen point comes back through onLocationSelect rather than through an activity
            // result.
            AttachmentType.LOCATION -> AttachmentsUtils.pickLocation(fragment, fragment.router)
            AttachmentType.DOCUMENT -> sendTakeDocument()
            AttachmentType.CONTACT -> AttachmentsUtils.sendPickContactIntent(fragment)
        }
    }

    /**
     * latLng may be null and is passed through as is, with the pending quote, which is then
     * cleared.
     */
    override fun onLocationSelect(latLng: LatLng?, requestCode: Int) {
        attachmentsResultProcessor.processOnLocationSelect(latLng, requestCode, quotedMessage)
        quotedMessage = null
    }

    fun saveState(outState: Bundle) {
        attachmentsResultProcessor.saveState(outState)
    }

    fun restoreState(inState: Bundle) {
        attachmentsResultProcessor.restoreState(inState)
    }

    /**
     * Runs the action only when every read-media permission is granted. Otherwise it shows the
     * access dialog requesting them with requestCode, and the action does not run.
     */
    private fun checkPermissionAndSend(requestCode: Int, action: (Fragment) -> Unit) {
        // The permission list is built again for the dialog, so the request asks for the same set
        // that was just checked.
        PermissionUtils.allReadMediaPermissions()
            .takeIf { array -> PermissionUtils.isAllPermissionsGranted(array, fragment.requireContext()) }
            ?.let { action(fragment) }
            ?: PermissionUtils.showRequestPermissionAccessDialog(
                fragment,
                R.string.empty,
                R.string.request_external_storage_access,
                R.string.request_external_storage_access_provide,
                R.string.request_external_storage_access_deny,
                PermissionUtils.allReadMediaPermissions(),
                requestCode
            )
    }

    private fun sendTakeFromGallery() {
        checkPermissionAndSend(REQUEST_CODE_PICK_GALLERY, AttachmentsUtils::sendTakeFromGalleryIntent)
    }

    private fun sendTakeDocument() {
        checkPermissionAndSend(REQUEST_CODE_PICK_DOCUMENT, AttachmentsUtils::sendPickDocumentIntent)
    }

    private fun openAttachmentsForSendAsMessage() {
        // Request code 0 is not read back: onAttachmentTypeSelect ignores the code it receives.
        AttachmentsBottomSheetDialogFragment.show(fragment, 0)
    }

    /**
     * Each request code is distinct, so activity results and permission results can be matched to
     * the picker that started them.
     */
    companion object {
        const val REQUEST_CODE_PICK_GALLERY = 10001
        const val REQUEST_CODE_TAKE_PHOTO = 10002
        const val REQUEST_CODE_TAKE_VIDEO = 10003
        const val REQUEST_CODE_PICK_LOCATION = 10004
        const val REQUEST_CODE_PICK_DOCUMENT = 10005
        const val REQUEST_CODE_PICK_CONTACT = 10006
        const val FILE_URI = "FILE_URI"
    }
}
