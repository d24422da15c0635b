/*
 * Feeds a RecyclerView with DialerContact items and animates list changes by diffing each new list
 * against the old one. View holders come from Koin, built with the parent group and the click
 * listener, and each holder is bound to the item at its position.
 */
package ru.mivitra.torronor.dialer.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import ru.mivitra.torronor.dialer.presentation.DialerContact
import ru.mivitra.torronor.dialer.ui.DialerContactViewHolder

class DialerContactAdapter(
    private val listener: (value: String, isPhone: Boolean) -> Unit
) : RecyclerView.Adapter<DialerContactViewHolder>(), KoinComponent {

    /**
     * The setter is synchronized and swaps the field before dispatching, so getItemCount and
     * binding already see the new list when DiffUtil notifies; calculateDiff runs on the calling
     * thread.
     */
    var data: List<DialerContact> = emptyList()
        @Synchronized set(value) {
            val diffCallback = DialerContactDiffCallback(field, value)
            field = value
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DialerContactViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialerContactViewHolder = get { parametersOf(parent, listener) }
}
