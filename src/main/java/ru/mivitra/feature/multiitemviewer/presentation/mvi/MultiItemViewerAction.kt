/*
 * Enumerates the requests the viewer handles: loading a chat's image message indexes or one
 * message, and downloading or uploading a file.
 */
package ru.mivitra.feature.multiitemviewer.presentation.mvi

sealed class MultiItemViewerAction {

    class GetImageMessageIndexList(val chatId: Long) : MultiItemViewerAction()
    class GetImageMessage(val chatId: Long, val messageIndex: Long?) : MultiItemViewerAction()

    object DownloadFile : MultiItemViewerAction()
    object UploadFile : MultiItemViewerAction()

}
