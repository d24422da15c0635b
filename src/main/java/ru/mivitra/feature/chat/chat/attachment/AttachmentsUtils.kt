/*
 * Starts the chat's attachment flows from a fragment (gallery, camera photo or video, document,
 * contact, map location) and turns their results into outgoing messages. Each picker first checks
 * that some app can handle its intent, shows a toast if none can, and otherwise starts it with a
 * request code from Attachments, which isAttachmentsRequestCode later recognises. Camera and
 * location flows run behind a runtime permission request. Photo and video capture create the
 * target file first, attach its URIs to the intent and hand the intent to
 * AttachmentsResultProcessor before launching, so the result can be tied back to that file.
 */
package ru.mivitra.feature.chat.chat.attachment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.github.florent37.runtimepermission.kotlin.askPermission

import java.io.File
import java.util.Random

import okhttp3.internal.toHexString

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.map.MapFragment
import ru.mivitra.feature.chat.common.showLongToast
import ru.mivitra.feature.chat.domain.message.toMessageFileBotType
import ru.mivitra.feature.chat.domain.message.toMessageFileType
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.torronor.shared.android.bot.jsonv1.UploadFileServiceResponse
import ru.mivitra.shared.android.router.Router

import timber.log.Timber

/**
 * Being a KoinComponent lets the private capture methods resolve the FileProvider authority string
 * with get(named(...)).
 */
object AttachmentsUtils : KoinComponent {

    fun sendTakeFromGalleryIntent(fragment: Fragment) {
        // A fragment with no context (not attached) does nothing and shows no toast.
        val ctx = fragment.context ?: return
        // The wildcard type lets the chooser accept any file, while EXTRA_MIME_TYPES narrows the
        // offer to images, video and audio.
        Intent()
                .setAction(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*", "audio/*"))
                .apply {
                    // Checking resolveActivity first avoids the ActivityNotFoundException that
                    // startActivityForResult would throw when no app handles the intent.
                    if (resolveActivity(ctx.packageManager) != null) {
                        fragment.startActivityForResult(this, Attachments.REQUEST_CODE_PICK_GALLERY)
                    } else {
                        fragment.showLongToast(R.string.chat_no_gallery_app)
                    }
                }
    }

    fun sendTakePhotoIntent(fragment: Fragment, attachmentsResultProcessor: AttachmentsResultProcessor) {
        // Capture starts only once CAMERA is granted; a plain decline does nothing, and only a
        // permanent denial sends the user to the app settings.
        fragment.askPermission(Manifest.permission.CAMERA) {
            sendTakePhotoIntentInternal(fragment, attachmentsResultProcessor)
        }.onDeclined {
            if (it.hasForeverDenied())
                it.goToSettings()
        }
    }

    /**
     * Same permission handling as the photo flow, so a declined request leaves the video capture
     * unstarted.
     */
    fun sendTakeVideoIntent(fragment: Fragment, attachmentsResultProcessor: AttachmentsResultProcessor) {
        fragment.askPermission(Manifest.permission.CAMERA) {
            sendTakeVideoIntentInternal(fragment, attachmentsResultProcessor)
        }.onDeclined {
            if (it.hasForeverDenied())
                it.goToSettings()
        }
    }

    fun pickLocation(fragment: Fragment, router: Router) {
        // Unlike the camera flows, the map opens whether location permission is granted or
        // declined.
        fragment.askPermission(Manifest.permission.ACCESS_FINE_LOCATION) {
            pickLocationInternal(fragment, router)
        }.onDeclined {
            if (it.hasForeverDenied())
                it.goToSettings()
            // Runs after the optional settings jump too, so the map is shown even when permission
            // is permanently denied.
            pickLocationInternal(fragment, router)
        }
    }

    fun sendPickDocumentIntent(fragment: Fragment) {
        val ctx = fragment.context ?: return
        Intent()
                .setAction(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .apply {
                    if (resolveActivity(ctx.packageManager) != null) {
                        fragment.startActivityForResult(this, Attachments.REQUEST_CODE_PICK_DOCUMENT)
                    } else {
                        fragment.showLongToast(R.string.chat_no_app_to_pick_document)
                    }
                }
    }

    fun sendPickContactIntent(fragment: Fragment) {
        val ctx = fragment.context ?: return
        // Picking from the phone data URI returns a single phone row, which is why the result
        // query can read DISPLAY_NAME and NUMBER directly.
        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            .apply {
                if (resolveActivity(ctx.packageManager) != null) {
                    fragment.startActivityForResult(this, Attachments.REQUEST_CODE_PICK_CONTACT)
                } else {
                    fragment.showLongToast(R.string.chat_no_app_to_pick_contact)
                }
            }
    }

    /**
     * Returns null if the fragment is detached, the result has no URI, the query returns no
     * cursor, the cursor is empty, a column is missing or either value is null; only the first row
     * is read.
     */
    fun getContactMessageFromContactData(fragment: Fragment, data: Intent): Message? {
        val ctx = fragment.context ?: return null
        val contactUri = data.data ?: return null
        return ctx.contentResolver.query(
            contactUri,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                )

                val phoneIndex = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                )

                // getColumnIndex gives -1 for a column the provider did not return, so either
                // missing column yields no message.
                return if (nameIndex == -1 || phoneIndex == -1) {
                    null
                } else {
                    val name = cursor.getString(nameIndex)
                    val phoneNumber = cursor.getString(phoneIndex)
                    if (name != null && phoneNumber != null) {
                        MessageUtils.newContactMessage(name, phoneNumber)
                    } else {
                        null
                    }
                }
            }
            // Reached only when moveToFirst finds no row; use closes the cursor on this path and
            // on the early return above.
            null
        }
    }

    fun newFileMessage(msgContentType: MessageContentType, file: File, optionalFileName: String?): Message {
        // Masking keeps the low 32 bits, so the id is always in 0..4294967295, never negative; for
        // example a raw -1 becomes 4294967295. Ids are random, not guaranteed unique.
        val randomPhotoId = Random().nextLong() and 0xffffffffL
        val uri = Uri.fromFile(file)

        val localFileUrl = uri.toString()

        val fileLocalPath = file.absolutePath

        // A null or blank name such as "  " falls back to the file's own name.
        val fileDescription: String = if (optionalFileName.isNullOrBlank()) { file.name } else { optionalFileName }

        // File.length returns 0 for a missing file, so the size is not checked against existence.
        val fileSize = file.length()

        Timber.d(
            "\n newFileMessage: ${file.name} " + "\n $msgContentType" + " \n $localFileUrl" +
                " \n $fileLocalPath" + " \n $fileDescription" + " \n $fileSize"
        )

        // One random id and one pair of paths fill both the file and the preview fields, so both
        // point at the same local file.
        return MessageUtils.empty()
            .copy(
                serviceMessageId = ServiceMessageType.NOT_SERVICE,
                fileType = msgContentType.toMessageFileType(),
                // Set file identification
                fileId = randomPhotoId,
                fileName = fileDescription,
                fileSize = fileSize,
                fileUri = localFileUrl,
                fileLocalPath = fileLocalPath,

                filePreviewId = randomPhotoId,
                filePreviewUri = localFileUrl,
                filePreviewLocalPath = fileLocalPath
            )
    }

    /**
     * The id becomes uppercase hexadecimal via Long.toHexString, e.g. 255 gives "FF"; a negative
     * id gives its 16-digit two's-complement form.
     */
    fun newFileBotMessage(msgContentType: MessageContentType, fileIdRandom: Long): UploadFileServiceResponse {
        val fileIdHex = fileIdRandom.toHexString().toUpperCase()
        return UploadFileServiceResponse(fileIdHex, msgContentType.toMessageFileBotType().tag)
    }

    private fun sendTakeVideoIntentInternal(fragment: Fragment, attachmentsResultProcessor: AttachmentsResultProcessor) {
        val ctx = fragment.context ?: return
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            // This return leaves the whole method, because apply's lambda is inline.
            if (resolveActivity(ctx.packageManager) == null) {
                fragment.showLongToast(R.string.chat_no_app_to_take_video)
                return
            }
            // Any failure to create the target file is logged and turned into null, which ends the
            // flow with a toast instead of crashing.
            val videoFile: File? = try {
                FileUtils.newMediaFile(MessageContentType.VIDEO)
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }

            if (videoFile == null) {
                fragment.showLongToast(R.string.chat_video_processing_error)
                return
            }

            val fileProviderAuthority: String = get(named("FILE_PROVIDER_AUTHORITY"))
            putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(ctx, fileProviderAuthority, videoFile)
            )

            val uri = Uri.fromFile(videoFile)
            putExtra(Attachments.FILE_URI, uri.toString())
            // The processor must hold the intent before the camera starts, since the result
            // arrives later and is matched to this intent.
            attachmentsResultProcessor.setTakeMediaIntent(this)
            fragment.startActivityForResult(this, Attachments.REQUEST_CODE_TAKE_VIDEO)
        }
    }

    /**
     * Same steps as video capture, with an image file, photo error strings and
     * REQUEST_CODE_TAKE_PHOTO.
     */
    private fun sendTakePhotoIntentInternal(fragment: Fragment, attachmentsResultProcessor: AttachmentsResultProcessor) {
        val ctx = fragment.context ?: return
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {

            if (resolveActivity(ctx.packageManager) == null) {
                fragment.showLongToast(R.string.chat_no_app_to_take_photo)
                return
            }
            val photoFile: File? = try {
                FileUtils.newMediaFile(MessageContentType.IMAGE)
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }

            if (photoFile == null) {
                fragment.showLongToast(R.string.chat_photo_taking_error)
                return
            }

            val fileProviderAuthority: String = get(named("FILE_PROVIDER_AUTHORITY"))
            putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(ctx, fileProviderAuthority, photoFile)
            )

            val uri = Uri.fromFile(photoFile)
            putExtra(Attachments.FILE_URI, uri.toString())
            attachmentsResultProcessor.setTakeMediaIntent(this)
            fragment.startActivityForResult(this, Attachments.REQUEST_CODE_TAKE_PHOTO)
        }
    }

    private fun pickLocationInternal(fragment: Fragment, router: Router) {
        MapFragment.newInstance().apply {
            // The chat fragment becomes the map's target with REQUEST_CODE_PICK_LOCATION, a code
            // isAttachmentsRequestCode accepts.
            setTargetFragment(fragment, Attachments.REQUEST_CODE_PICK_LOCATION)
            router.showFragment(this)
        }
    }

    /**
     * True only for the six Attachments request codes used above; any other code belongs to a
     * different flow.
     */
    fun isAttachmentsRequestCode(requestCode: Int): Boolean {
        return Attachments.REQUEST_CODE_PICK_GALLERY == requestCode
            || Attachments.REQUEST_CODE_TAKE_PHOTO == requestCode || Attachments.REQUEST_CODE_TAKE_VIDEO == requestCode
            || Attachments.REQUEST_CODE_PICK_LOCATION == requestCode
            || Attachments.REQUEST_CODE_PICK_DOCUMENT == requestCode
            || Attachments.REQUEST_CODE_PICK_CONTACT == requestCode
    }
}
