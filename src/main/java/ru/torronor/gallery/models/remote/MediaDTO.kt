/*
 * Carries one gallery item's id, content Uri, video flag and mutable selection flag through
 * Android Parcels, such as Bundles or Intent extras.
 */
package ru.torronor.gallery.models.remote

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MediaDTO(
    val id: String,
    val imageUri: Uri,
    val isVideo: Boolean,
    var isSelected: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeParcelable(imageUri, flags)
        writeInt(if (isVideo) 1 else 0)
        writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MediaDTO> {
        /**
         * Fields are read in the same order writeToParcel writes them. Booleans are stored as
         * ints, and any nonzero value means true. A null id or Uri throws.
         */
        override fun createFromParcel(p: Parcel) = MediaDTO(
            id = p.readString()!!,
            imageUri = p.readParcelable<Uri>(MediaDTO::class.java.classLoader)!!,
            isVideo = p.readInt() != 0,
            isSelected = p.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<MediaDTO>(size)
    }
}
