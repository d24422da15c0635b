/*
 * Shows call log entries in a recycler list, inflating ChigapLayoutItemCallLogBinding rows and
 * handing each ChigapCallViewHolder its item, the click listener, the config and a shared
 * multiple-check flag. Replacing items diffs them by call id, while switching the flag redraws all
 * rows.
 */
package ru.mivitra.calllog.presentation.recycler.chigap

import ru.mivitra.calllog.api.CallLogAdapter
import ru.mivitra.calllog.api.CallLogItemClickListener
import ru.mivitra.calllog.api.di.CallLogApiComponent
import ru.mivitra.calllog.api.presentation.CallLogItem
import ru.mivitra.calllog.impl.adapter.chigap.databinding.ChigapLayoutItemCallLogBinding
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

internal class ChigapCallLogAdapter(
    listener: CallLogItemClickListener,
    config: CallLogApiComponent.Config
) : CallLogAdapter<ChigapCallViewHolder, ChigapLayoutItemCallLogBinding>(
    listener,
    config,
    ChigapLayoutItemCallLogBinding::inflate
) {

    // Items are diffed by their call id when the list is replaced
    override var items: List<CallLogItem> by diffedListBy(CallLogItem::callId)

    private var isMultipleCheckEnabled = false

    override fun multipleCheckSwitch(isEnabled: Boolean) {
        isMultipleCheckEnabled = isEnabled
        // The items stay equal, so a diff by id would find no change; a full refresh rebinds each
        // visible row with the new flag.
        notifyDataSetChanged()
    }

    override fun provideViewHolder(
        binding: ChigapLayoutItemCallLogBinding,
        viewType: Int
    ): ChigapCallViewHolder = ChigapCallViewHolder(binding)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChigapCallViewHolder, position: Int) {
        holder.bind(items[position], listener, config, isMultipleCheckEnabled)
    }
}
