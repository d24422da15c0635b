/*
 * Parcelable media item whose isSelected flag can change after creation. getVisibilityVideoButton
 * maps isVideo to View.VISIBLE, and otherwise to View.GONE, which takes the view out of layout.
 */
package ru.torronor.gallery.models.local

import android.net.Uri
import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemModel(
    val mediaId: Long,
    val externalContentUri: Uri,
    val mediaUri: Uri,
    val isVideo: Boolean,
    var isSelected: Boolean
) : Parcelable {

    fun getVisibilityVideoButton() =
        if (isVideo) View.VISIBLE else View.GONE
}
