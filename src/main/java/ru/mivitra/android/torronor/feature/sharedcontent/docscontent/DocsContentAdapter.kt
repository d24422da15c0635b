/*
 * Shows documents in a RecyclerView with date headers between them. submitDocsContent takes a
 * plain document list, and addDateTimeHeaders turns it into a mixed list of DateTimeHolder and
 * DocsContent items. ListAdapter diffs that list with DocsContentDiffItemCallback. getItemViewType
 * maps each item's class to a layout id, onCreateViewHolder turns that id into the matching
 * holder, and onBindViewHolder casts to it. The two calendar fields are scratch state that every
 * header pass overwrites.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.docscontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.GregorianCalendar
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.DateTimeViewHolder
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScDateTimeHeaderBinding
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScDocsContentBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.DateTimeHolder

class DocsContentAdapter(
    val settings: DocsContentViewHolderSettings
) : ListAdapter<Any, RecyclerView.ViewHolder>(DocsContentDiffItemCallback()) {

    /**
     * Both calendars are reused for every comparison rather than created per item. They use the
     * device's default time zone, so day boundaries follow local time.
     */
    private val firstCalendar = GregorianCalendar()

    private val secondCalendar = GregorianCalendar()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the layout resource id returned by getItemViewType, so each layout maps to
        // exactly one holder type; an unknown id throws.
        return when (viewType) {
            R.layout.sc_docs_content -> {
                DocsContentViewHolder(
                    binding = ScDocsContentBinding.inflate(layoutInflater, parent, false),
                    settings = settings
                )
            }
            R.layout.sc_date_time_header -> {
                DateTimeViewHolder(
                    binding = ScDateTimeHeaderBinding.inflate(layoutInflater, parent, false)
                )
            }
            else -> throw NotImplementedError("A viewType is not implemented: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // These casts hold only because getItemViewType chose the layout, and so the holder type,
        // from the class of this same item.
        when (item) {
            is DocsContent -> (holder as DocsContentViewHolder).bindTo(item)
            is DateTimeHolder -> (holder as DateTimeViewHolder).bindTo(item)
            else -> throw NotImplementedError("A item is not implemented: $item")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is DocsContent -> R.layout.sc_docs_content
            is DateTimeHolder -> R.layout.sc_date_time_header
            else -> throw NotImplementedError("A item is not implemented: $item")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Lets each holder release what it bound; any other holder type throws.
        when (holder) {
            is DocsContentViewHolder -> holder.onViewRecycled()
            is DateTimeViewHolder -> holder.onViewRecycled()
            else -> throw NotImplementedError("A holder is not implemented: $holder")
        }
    }

    fun submitDocsContent(docContentList: List<DocsContent>?) {
        // Null or empty input passes straight through, and ListAdapter treats a null list as
        // empty.
        submitList(docContentList.addDateTimeHeaders())
    }

    // Inserts a date header before the first item and wherever the day changes between neighbours
    private fun List<DocsContent>?.addDateTimeHeaders(): List<Any>? {
        if (isNullOrEmpty()) return this
        val docContent: List<DocsContent> = this
        val result = mutableListOf<Any>()
        repeat(docContent.size) { index ->
            if (index == 0) {
                // The first document always gets a header. For example, March 2024 gives 2024 * 12
                // + 2 = 24290, because Calendar.MONTH counts from 0.
                val firstDocContent = docContent[0]
                val firstDocContentTimestamp = firstDocContent.postTimestampInMs
                firstCalendar.timeInMillis = firstDocContentTimestamp
                result.add(
                    DateTimeHolder(
                    unixTimestampInMs = firstDocContentTimestamp,
                        monthNumberSinceEpoch = firstCalendar[Calendar.YEAR] * 12 + firstCalendar[Calendar.MONTH]
                )
                )
                result.add(firstDocContent)
            } else {
                val previousDocContent = docContent[index - 1]
                val currentDocContent = docContent[index]
                val documentTimestamp = currentDocContent.postTimestampInMs
                firstCalendar.timeInMillis = previousDocContent.postTimestampInMs
                secondCalendar.timeInMillis = documentTimestamp

                val firstYear = firstCalendar[Calendar.YEAR]
                val firstMonth = firstCalendar[Calendar.MONTH]
                val firstDateOfMonth = firstCalendar[Calendar.DATE]

                val secondYear = secondCalendar[Calendar.YEAR]
                val secondMonth = secondCalendar[Calendar.MONTH]
                val secondDateOfMonth = secondCalendar[Calendar.DATE]

                val monthNumberSinceEpoch = secondYear * 12 + secondMonth
                // A header is added only when the calendar date differs from the previous
                // document's date. For example, documents at 23:50 and at 00:10 the next day get a
                // header between them. The input order is kept as given, so if a day's documents
                // are not adjacent, that day gets more than one header.
                if (firstDateOfMonth != secondDateOfMonth ||
                    firstMonth != secondMonth ||
                    firstYear != secondYear
                ) {
                    // The header carries the timestamp of the document it precedes.
                    result.add(DateTimeHolder(
                        unixTimestampInMs = documentTimestamp,
                        monthNumberSinceEpoch = monthNumberSinceEpoch
                    ))
                }
                result.add(currentDocContent)
            }
        }
        return result
    }
}
