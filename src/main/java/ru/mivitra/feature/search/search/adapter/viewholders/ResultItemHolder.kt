/*
 * Base for search result rows. Subclasses fill their views in bindView and then call
 * showSectionTitle with the header text, using the title view each one passes from its binding.
 */
package ru.mivitra.feature.search.search.adapter.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListener
import ru.mivitra.feature.search.search.item.ResultItemModel
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

abstract class ResultItemHolder<M: ResultItemModel>(
    binding: ViewBinding,
    private val searchResultSectionTitle: AppCompatTextView
) : BaseViewHolder(
    itemView = binding.root
) {
    abstract fun bindView(
        model: M,
        onClickListener: ResultOnClickListener<M>?,
        sectionTitle: String?
    )

    fun showSectionTitle(sectionTitle: String?) {
        // Null, empty or whitespace-only text hides the header with GONE, so it takes no space.
        // Both branches set visibility, so a reused holder does not keep the previous row's
        // visibility.
        if (sectionTitle.isNullOrBlank()) {
            searchResultSectionTitle.visibility = View.GONE
        } else {
            searchResultSectionTitle.visibility = View.VISIBLE
            searchResultSectionTitle.text = sectionTitle
        }
    }
}
