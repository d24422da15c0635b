/*
 * Lets resource-backed packs turn Int ids into android.resource Uris under the app's own package.
 */
package ru.mivitra.android.chat.stickerpack.api.dto.stickerpack

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

abstract class ResourceStickerPack(
	context: Context,
) : StickerPack() {

	protected val uriPrefix: Uri = Uri.Builder()
		.scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
		.authority(context.packageName)
		.build()

	protected val Int.toUri: Uri
		get() = Uri.parse("$uriPrefix/$this")

}
