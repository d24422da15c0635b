/*
 * Decides, for a DiffUtil-driven list that mixes date headers with link items, which old and new
 * entries are the same entry and whether it changed. Headers match on month number since epoch and
 * count as changed when their millisecond timestamp differs. Links match on id and are compared by
 * equality. Mixed or unknown types never match.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import androidx.recyclerview.widget.DiffUtil

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.DateTimeHolder

internal class LinksContentDiffItemCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (oldItem) {
            is DateTimeHolder -> {
                newItem is DateTimeHolder && oldItem.monthNumberSinceEpoch == newItem.monthNumberSinceEpoch
            }
            is LinksContent -> {
                newItem is LinksContent && oldItem.id == newItem.id
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (oldItem) {
            is DateTimeHolder -> {
                newItem is DateTimeHolder && oldItem.unixTimestampInMs == newItem.unixTimestampInMs
            }
            is LinksContent -> {
                if (newItem is LinksContent) {
                    oldItem == newItem
                } else {
                    false
                }
            }
            else -> false
        }
    }

}
