/*
 * Feed content is a closed set of parcelable variants, either a map location held as a string or a
 * media item, so instances can be written to an Android Parcel.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LentaContent : Parcelable {

	@Parcelize
	data class Map(
		val geo: String
	) : LentaContent()

	/**
	 * Only the media type and the loading flag lack defaults, so every construction must pass
	 * them.
	 */
	@Parcelize
	data class Media(
		val mediaType: LentaMediaType,
		val fileId: Long? = null,
		val fileUri: String? = null,
		val fileLocalPath: String? = null,
		val previewUri: String? = null,
		val previewLocalPath: String? = null,
		val lowPreviewUri: String? = null,
		val lowPreviewLocalPath: String? = null,
		val height: Int = 0,
		val width: Int = 0,
		val filename: String? = null,
		val originalFileSize: Int = 0,
		val loadingInProgress: Boolean,
		val durationMs: Long = 0,
	) : LentaContent()

}
