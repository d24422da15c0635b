/*
 * Parcelable album entry filled by MediaMapper.toAlbum. countFiles holds a number as text, and
 * mediaUri is externalContentUri with mediaId appended.
 */
package ru.torronor.gallery.models.local

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumModel(
    val bucketId: String,
    val name: String,
    val countFiles: String,
    val taken: String,
    val mediaType: Int,
    val mediaUri: Uri,
    val externalContentUri: Uri,
    val mediaId: Long
) : Parcelable
