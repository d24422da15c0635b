/*
 * Declares the callbacks that media content views use to select, unselect, download and open items
 * and to show messages.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import android.net.Uri

interface MediaContentActions {
    fun selectMediaContent(id: Long)
    fun downloadMediaContent(id: Long)
    fun unselectMediaContent(id: Long)
    fun openMultiViewerScreen(id: Long)
    fun openFile(fileUri: Uri, noAppToOpenUriTextRes: Int)
    fun showLongToast(textRes: Int)
}
