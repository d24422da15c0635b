/*
 * Declares what a document list can ask its host to do: open a file, show a toast, and select,
 * unselect or download a document by id.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.docscontent

import android.net.Uri

interface DocsContentActions {

    fun openFile(fileUri: Uri, noAppToOpenUriTextRes: Int)

    fun showLongToast(textRes: Int)

    fun selectDocContent(id: Long)

    fun unselectDocContent(id: Long)

    fun startOrResumeDownloadDocContent(id: Long)
}
