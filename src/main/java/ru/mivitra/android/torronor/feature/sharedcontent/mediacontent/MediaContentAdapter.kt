/*
 * Feeds a RecyclerView of shared photos and videos interleaved with date headers.
 * submitMediaContent inserts a DateTimeHolder before the first item and before each item whose
 * calendar day differs from the previous one, then hands the mixed list to ListAdapter for
 * diffing. View types are layout resource ids chosen from the item class and media type, and
 * creation, binding and recycling dispatch on those ids or classes. Two calendars are kept as
 * fields and reused on each submission.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.GregorianCalendar
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent.MediaContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.DateTimeViewHolder
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScDateTimeHeaderBinding
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScMediaContentPhotoBinding
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScMediaContentVideoBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.DateTimeHolder
import ru.mivitra.android.torronor.feature.sharedcontent.domain.mediacontent.MediaType

internal class MediaContentAdapter(val settings: MediaContentViewHolderSettings) :
    ListAdapter<Any, RecyclerView.ViewHolder>(MediaContentDiffItemCallback()) {

    /**
     * Reused calendars in the default time zone, so day boundaries follow the device's zone.
     */
    private val firstCalendar = GregorianCalendar()
    private val secondCalendar = GregorianCalendar()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the three layout ids returned by getItemViewType are handled; any other view type
        // throws.
        return when (viewType) {
            R.layout.sc_media_content_photo -> {
                PhotoMediaContentViewHolder(
                    ScMediaContentPhotoBinding.inflate(layoutInflater, parent, false),
                    settings
                )
            }
            R.layout.sc_media_content_video -> {
                VideoMediaContentViewHolder(
                    ScMediaContentVideoBinding.inflate(layoutInflater, parent, false),
                    settings
                )
            }
            R.layout.sc_date_time_header_white -> {
                DateTimeViewHolder(ScDateTimeHeaderBinding.inflate(layoutInflater, parent, false))
            }
            else -> throw NotImplementedError("A viewType is not implemented: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having given this position a view type whose holder
        // matches the item class.
        when (val item = getItem(position)) {
            is MediaContent -> (holder as MediaContentViewHolder).bindTo(item)
            is DateTimeHolder -> (holder as DateTimeViewHolder).bindTo(item)
            else -> throw NotImplementedError("A item is not implemented: $item")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The inner when has no else branch, so a new MediaType subtype will not compile until it
        // is given a layout here.
        return when (val item = getItem(position)) {
            is MediaContent -> when (item.type) {
                is MediaType.Photo -> R.layout.sc_media_content_photo
                is MediaType.Video -> R.layout.sc_media_content_video
            }
            is DateTimeHolder -> R.layout.sc_date_time_header_white
            else -> throw NotImplementedError("A item is not implemented: $item")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is MediaContentViewHolder -> holder.onViewRecycled()
            is DateTimeViewHolder -> holder.onViewRecycled()
            else -> throw NotImplementedError("A holder is not implemented: $holder")
        }
    }

    fun submitMediaContent(list: List<MediaContent>?) {
        super.submitList(addDateTimeHeaders(list))
    }

    private fun addDateTimeHeaders(mediaContentList: List<MediaContent>?): List<Any>? {
        // Null and empty lists are returned unchanged, so no header is added and ListAdapter shows
        // nothing for either.
        if (mediaContentList.isNullOrEmpty()) return mediaContentList
        return ArrayList<Any>().apply {
            mediaContentList.forEachIndexed { index, currentItem ->
                if (index == 0) {
                    val firstItem = mediaContentList[0]
                    val timeInMs = firstItem.postTimestampInMs
                    firstCalendar.timeInMillis = timeInMs
                    // Counts months as YEAR*12 plus the zero-based MONTH, so December of year y
                    // gives y*12+11 and the following January gives y*12+12.
                    val monthNum = firstCalendar.get(YEAR) * 12 + firstCalendar.get(MONTH)
                    add(DateTimeHolder(timeInMs, monthNum))
                    add(firstItem)
                } else {
                    // Only neighbours are compared, so a header starts each run of same-day items;
                    // items of one day separated by another day get two headers.
                    val previousItem = mediaContentList[index - 1]
                    val timeInMs = currentItem.postTimestampInMs
                    firstCalendar.timeInMillis = previousItem.postTimestampInMs
                    secondCalendar.timeInMillis = timeInMs
                    val prevDay = firstCalendar.get(DAY_OF_MONTH)
                    val prevMonth = firstCalendar.get(MONTH)
                    val prevYear = firstCalendar.get(YEAR)
                    val currentDay = secondCalendar.get(DAY_OF_MONTH)
                    val currentMonth = secondCalendar.get(MONTH)
                    val currentYear = secondCalendar.get(YEAR)
                    val currentMonthNum = currentYear * 12 + currentMonth
                    // The day of month alone is not enough, since the same day number recurs every
                    // month; all three fields must match to skip a header.
                    if (prevDay != currentDay
                        || prevMonth != currentMonth
                        || prevYear != currentYear
                    ) {
                        add(DateTimeHolder(timeInMs, currentMonthNum))
                    }
                    add(currentItem)
                }
            }
        }
    }
}
