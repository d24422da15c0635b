/*
 * Recycler adapter for the bottom-sheet choices: each row shows an item's title, is checked when
 * the item is active, and runs that item's onSelect when clicked.
 */
package ru.mivitra.notificationssettings.ui.chigap.presentation.bottomsheet

import ru.mivitra.notificationssettings.ui.chigap.databinding.ChigapSettingBottomsheetListItemBinding
import ru.mivitra.notificationssettings.ui.chigap.presentation.NotificationSettingsDialogItem
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

internal class BottomDialogAdapter : BaseAdapter<
        BottomDialogViewHolder,
        ChigapSettingBottomsheetListItemBinding
        >(ChigapSettingBottomsheetListItemBinding::inflate) {

    var items: List<NotificationSettingsDialogItem> = listOf()
        set(value) {
            field = value
            // Replacing the list redraws every row, because old and new items are never compared.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun provideViewHolder(
        binding: ChigapSettingBottomsheetListItemBinding,
        viewType: Int
    ): BottomDialogViewHolder = BottomDialogViewHolder(
        binding,
        this::onClick
    )

    override fun onBindViewHolder(holder: BottomDialogViewHolder, position: Int) {
        holder.bind(
            text = items[position].title,
            isActiveItem = items[position].isActive
        )
    }

    // Looks up the clicked item by its position; an item whose onSelect is null does nothing.
    private fun onClick(position: Int) = items[position].onSelect?.invoke()
}
