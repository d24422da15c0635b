/*
 * Tells DiffUtil how to match and compare the adapter's mixed list of date headers and documents,
 * so that only changed rows move or rebind.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.docscontent

import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.DateTimeHolder

class DocsContentDiffItemCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Headers count as the same item when they share a year and month, even if their days
        // differ; the timestamp check in areContentsTheSame then rebinds them. Documents match by
        // id. A type mismatch, or any other item type, never matches.
        return when (oldItem) {
            is DateTimeHolder ->
                newItem is DateTimeHolder &&
                oldItem.monthNumberSinceEpoch == newItem.monthNumberSinceEpoch
            is DocsContent ->
                newItem is DocsContent &&
                oldItem.id == newItem.id
            else -> false
        }
    }

    /**
     * Headers rebind whenever their date differs. Documents rebind whenever
     * DocsContent.equals reports any difference.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (oldItem) {
            is DateTimeHolder ->
                newItem is DateTimeHolder &&
                oldItem.unixTimestampInMs == newItem.unixTimestampInMs
            is DocsContent ->
                newItem is DocsContent &&
                oldItem == newItem
            else -> false
        }
    }
}
