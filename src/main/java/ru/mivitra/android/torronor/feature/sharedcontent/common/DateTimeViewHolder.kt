/*
 * A list view holder that shows a date header: the held timestamp formatted as a localized date
 * with the year, with its first letter in upper case.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.text.format.DateUtils
import androidx.appcompat.widget.AppCompatTextView
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScDateTimeHeaderBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.DateTimeHolder
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

class DateTimeViewHolder(
    private val binding: ScDateTimeHeaderBinding
) : BaseViewHolder(binding.root) {

    private val titleTv: AppCompatTextView = binding.titleTv
    private lateinit var dateTimeHolder: DateTimeHolder

    /**
     * Must be called before setTitle runs, because dateTimeHolder is lateinit and reading it unset
     * throws.
     */
    fun bindTo(dateTimeHolder: DateTimeHolder) {
        this.dateTimeHolder = dateTimeHolder

        setTitle()
    }

    /**
     * Clears the text so a reused view never briefly shows an old date.
     */
    fun onViewRecycled() {
        clearTitle()
    }

    /**
     * The flags ask for both the date and the year. capitalize only upper-cases the first
     * character, which matters for locales that write month names in lower case.
     */
    private fun setTitle() {
        titleTv.setText(
            DateUtils.formatDateTime(
                context,
                dateTimeHolder.unixTimestampInMs,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            ).capitalize()
        )
    }

    private fun clearTitle() {
        titleTv.setText(null)
    }

}
