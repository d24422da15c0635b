/*
 * Chooses the concrete download or upload action for a binary fragment by its subtype, passing the
 * fragment and request id through unchanged.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plibwrapper.FS_GetFile_Rsp
import ru.mivitra.cmp.plibwrapper.FS_PutFile_Rsp

class MessengerBinaryLoaderFactory : BinaryLoaderFactory() {

    /**
     * Profile avatars, chat avatars, message files and background images can be downloaded. Any
     * other subtype throws IllegalArgumentException naming its class.
     */
    override fun provideDownloader(fragment: BinaryFragment, requestId: Long): DownloadFragmentAction<out FS_GetFile_Rsp> {
        return when (fragment) {
            is BinaryFragment.ProfileAvatar -> DownloadProfileAvatarFragmentAction(fragment, requestId)
            is BinaryFragment.ChatAvatar -> DownloadChatAvatarFragmentAction(fragment, requestId)
            is BinaryFragment.MessageFile -> DownloadMessageFileFragmentAction(fragment, requestId)
            is BinaryFragment.BackgroundImage -> DownloadBackgroundFileFragmentAction(fragment, requestId)
            else -> throw IllegalArgumentException("No downloader for class ${fragment::class.java.simpleName}")
        }
    }

    /**
     * Uploads cover the same subtypes except background images, so a BackgroundImage fragment can
     * be fetched here but falls into the exception branch when sent.
     */
    override fun provideUploader(fragment: BinaryFragment, requestId: Long): UploadFragmentAction<out FS_PutFile_Rsp> {
        return when (fragment) {
            is BinaryFragment.ProfileAvatar -> UploadProfileAvatarFragmentAction(fragment, requestId)
            is BinaryFragment.ChatAvatar -> UploadChatAvatarFragmentAction(fragment, requestId)
            is BinaryFragment.MessageFile -> UploadMessageFileFragmentAction(fragment, requestId)
            else -> throw IllegalArgumentException("No uploader for class ${fragment::class.java.simpleName}")
        }
    }
}
