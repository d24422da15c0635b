/*
 * Turns a browser download into a DownloadManager job. downloadFile builds the request from a
 * RequestMetadata and enqueues it with the system download service, returning the id that
 * DownloadManager assigns. generateRequest puts the WebView cookies for the URL and the caller's
 * user agent into the request headers, so the download goes out with the same session and client
 * identity as the page. It also derives the file name with URLUtil.guessFileName from the URL,
 * content disposition and MIME type.
 */
package ru.mivitra.torronor.appbase.ui.browser.data

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil

class BrowserDownloadInteractor {

    companion object {
        private const val DOWNLOAD_FILE_DESCRIPTION = "Downloading file..."
        private const val HEADER_COOKIE = "cookie"
        private const val HEADER_USER_AGENT = "User-Agent"
    }

    fun downloadFile(metadata: RequestMetadata, context: Context): Long {
        val downloadRequest = generateRequest(metadata)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id identifies the queued download in later DownloadManager queries or
        // removal.
        return downloadManager.enqueue(downloadRequest)
    }

    private fun generateRequest(metadata: RequestMetadata): DownloadManager.Request {
        val downloadRequest = DownloadManager.Request(Uri.parse(metadata.url))
        val cookies = CookieManager.getInstance().getCookie(metadata.url)
        downloadRequest.setMimeType(metadata.mimeType)
        downloadRequest.addRequestHeader(HEADER_COOKIE, cookies)
        downloadRequest.addRequestHeader(HEADER_USER_AGENT, metadata.userAgent)
        downloadRequest.setDescription(DOWNLOAD_FILE_DESCRIPTION)
        downloadRequest.setTitle(
            URLUtil.guessFileName(
                metadata.url,
                metadata.contentDisposition,
                metadata.mimeType
            )
        )
        downloadRequest.allowScanningByMediaScanner()
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The name is guessed again from the same three arguments, so the notification title and
        // the saved file name match; the file goes to the public Downloads directory.
        downloadRequest.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
                metadata.url,
                metadata.contentDisposition,
                metadata.mimeType
            )
        )

        return downloadRequest
    }
}
