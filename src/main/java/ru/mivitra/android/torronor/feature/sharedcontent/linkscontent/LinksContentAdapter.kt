/*
 * Shows LinksContent items in a RecyclerView, with date header rows inserted between days.
 * submitLinksContent builds a mixed list of headers and items and hands it to ListAdapter, which
 * diffs it against the previous list. Each entry's view type is a layout resource id.
 * getItemViewType and onBindViewHolder make the same isMap choice on the preview URI, so the
 * holder created for a position matches the cast used to bind it. Recycling is forwarded to each
 * holder so that it can clear its state.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.GregorianCalendar
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.DateTimeViewHolder
import ru.mivitra.android.torronor.feature.sharedcontent.common.isMap
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScDateTimeHeaderBinding
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScLinksContentBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.DateTimeHolder

class LinksContentAdapter(
    val settings: LinksContentViewHolderSettings
) : ListAdapter<Any, RecyclerView.ViewHolder>(LinksContentDiffItemCallback()) {

    /**
     * Reused for every header calculation instead of allocating per item; each call overwrites
     * them, and they keep the default time zone in effect when the adapter was created.
     */
    private val firstCalendar = GregorianCalendar()
    private val secondCalendar = GregorianCalendar()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Map rows inflate the same ScLinksContentBinding as plain link rows; the two layout ids
        // only keep their holders in separate view-type pools.
        return when (viewType) {
            R.layout.sc_links_content -> createLinksContentViewHolder(parent, inflater)
            R.layout.sc_map_content -> createMapContentViewHolder(parent, inflater)
            R.layout.sc_date_time_header -> {
                val binding = ScDateTimeHeaderBinding.inflate(inflater, parent, false)
                DateTimeViewHolder(binding)
            }
            else -> throw NotImplementedError("A viewType is not implemented: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is LinksContent -> {
                // Must match the choice in getItemViewType; otherwise the cast inside the bind
                // helpers throws ClassCastException.
                val linkIsMap = linkIsMap(item.previewUri)

                if (linkIsMap) {
                    bindMapContentViewHolder(item, holder)
                } else {
                    bindLinksContentViewHolder(item, holder)
                }
            }
            is DateTimeHolder -> (holder as DateTimeViewHolder).bindTo(item)
            else -> throw NotImplementedError("A item is not implemented: $item")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is LinksContent -> {
                val linkIsMap = linkIsMap(item.previewUri)

                if (linkIsMap) {
                    R.layout.sc_map_content
                } else {
                    R.layout.sc_links_content
                }
            }
            is DateTimeHolder -> R.layout.sc_date_time_header
            else -> throw NotImplementedError("A item is not implemented: $item")
        }
    }

    /**
     * Unknown holder types throw; LinkBaseViewHolder's onViewRecycled is where link rows detach
     * their observeForever observers.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LinksContentViewHolder -> holder.onViewRecycled()
            is DateTimeViewHolder -> holder.onViewRecycled()
            is MapContentViewHolder -> holder.onViewRecycled()
            else -> throw NotImplementedError("A holder is not implemented: $holder")
        }
    }

    fun submitLinksContent(list: List<LinksContent>) {
        // The inherited submitList stays public but adds no headers.
        super.submitList(addDateTimeHeaders(list))
    }

    private fun linkIsMap(previewUrl: String): Boolean {
        return previewUrl.isMap()
    }

    private fun bindLinksContentViewHolder(
        linksContent: LinksContent,
        holder: RecyclerView.ViewHolder
    ): LinkBaseViewHolder = (holder as LinksContentViewHolder).apply {
        bindTo(linksContent)
    }

    private fun bindMapContentViewHolder(
        linksContent: LinksContent,
        holder: RecyclerView.ViewHolder
    ): LinkBaseViewHolder = (holder as MapContentViewHolder).apply {
        bindTo(linksContent)
    }

    private fun createLinksContentViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): LinksContentViewHolder {
        val binding = ScLinksContentBinding.inflate(inflater, parent, false)
        return LinksContentViewHolder(binding, settings)
    }

    private fun createMapContentViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ) : MapContentViewHolder {
        val binding = ScLinksContentBinding.inflate(inflater, parent, false)
        return MapContentViewHolder(binding, settings)
    }

    // Puts a date header before the first item and before every item whose day differs from the previous one.
    private fun addDateTimeHeaders(list: List<LinksContent>): List<Any> {
        // An empty list passes through unchanged, with no header.
        if (list.isEmpty()) return list

        val newList: MutableList<Any> = mutableListOf()
        for (index in list.indices) {
            if (index == 0) {
                val first = list[0]
                val timestamp = first.postTimestampInMs
                firstCalendar.timeInMillis = timestamp
                // Year times 12 plus the zero-based month gives a running month count, so
                // consecutive months differ by 1 even across a year end: Y*12+11 is followed by
                // (Y+1)*12+0.
                val monthsAndYearsSinceChrist =
                    firstCalendar.get(Calendar.YEAR) * 12 + firstCalendar.get(Calendar.MONTH)

                newList += DateTimeHolder(
                    timestamp,
                    monthsAndYearsSinceChrist
                )
                newList += first
            } else {
                // Each item is compared only with its predecessor, so an unsorted list gets a
                // second header when a day recurs after a different one.
                val left = list[index - 1]
                val right = list[index]
                val rightTimestamp = right.postTimestampInMs

                firstCalendar.timeInMillis = left.postTimestampInMs
                secondCalendar.timeInMillis = rightTimestamp

                val leftDay = firstCalendar.get(Calendar.DAY_OF_MONTH)
                val leftMonth = firstCalendar.get(Calendar.MONTH)
                val leftYear = firstCalendar.get(Calendar.YEAR)

                val rightDay = secondCalendar.get(Calendar.DAY_OF_MONTH)
                val rightMonth = secondCalendar.get(Calendar.MONTH)
                val rightYear = secondCalendar.get(Calendar.YEAR)

                val monthsAndYearsSinceChrist = rightYear * 12 + rightMonth

                // Example: items at 23:50 and at 00:10 the next day differ in day of month, so a
                // header with the later timestamp goes before the second item. The 5th of two
                // different months differs through the month check.
                if (leftDay != rightDay || leftMonth != rightMonth || leftYear != rightYear) {
                    newList += DateTimeHolder(
                        rightTimestamp,
                        monthsAndYearsSinceChrist
                    )
                }
                // The item itself is always added after any header.
                newList += right
            }
        }

        return newList
    }
}
