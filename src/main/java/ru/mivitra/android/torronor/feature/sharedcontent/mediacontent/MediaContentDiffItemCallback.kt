/*
 * Tells ListAdapter how to diff the mixed list of date headers and media items. Headers match by
 * month number and count as unchanged when their timestamps are equal. Media items match by id and
 * count as unchanged when both preview and file URIs are equal, so changes to other fields cause
 * no rebind. Any pairing of different item types is treated as different.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent.MediaContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.DateTimeHolder

internal class MediaContentDiffItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is DateTimeHolder) {
            return newItem is DateTimeHolder
                    && oldItem.monthNumberSinceEpoch == newItem.monthNumberSinceEpoch
        }
        if (oldItem is MediaContent && newItem is MediaContent) {
            return oldItem.id == newItem.id
        }
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is DateTimeHolder) {
            return newItem is DateTimeHolder
                    && oldItem.unixTimestampInMs == newItem.unixTimestampInMs
        }
        if (oldItem is MediaContent && newItem is MediaContent) {
            return oldItem.previewUri == newItem.previewUri
                    && oldItem.fileUri == newItem.fileUri
        }
        return false
    }
}
