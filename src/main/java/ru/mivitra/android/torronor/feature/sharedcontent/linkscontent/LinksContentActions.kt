/*
 * Callbacks through which a link row opens a URI, reports selection changes by item id and shows a
 * long toast.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import android.net.Uri
import androidx.annotation.StringRes

interface LinksContentActions {

    fun openUri(uri: Uri, @StringRes noAppToOpenUriTextRes: Int)

    fun selectLinkContent(id: Long)

    fun unselectLinkContent(id: Long)

    fun showLongToast(textRes: Int)
}
