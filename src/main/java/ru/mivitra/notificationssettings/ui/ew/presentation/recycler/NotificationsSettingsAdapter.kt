/*
 * Shows notification setting items as rows and hands the item of a tapped row to the callback
 * given at construction.
 */
package ru.mivitra.notificationssettings.ui.ew.presentation.recycler

import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.ui.ew.databinding.ItemNotificationsBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

class NotificationsSettingsAdapter(
    private val onSettingClick: (NotificationsSettingItem) -> Unit
) : BaseAdapter<SettingViewHolder, ItemNotificationsBinding>(ItemNotificationsBinding::inflate) {

    /**
     * A new list is applied through diffedListBy, which uses each item's name as its identity.
     */
    var items: List<NotificationsSettingItem> by diffedListBy(NotificationsSettingItem::name)

    override fun getItemCount(): Int = items.size

    override fun provideViewHolder(binding: ItemNotificationsBinding, viewType: Int): SettingViewHolder =
        SettingViewHolder(binding, ::onClick)

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The holder reports only a position. The item is looked up in the current items at click
     * time, so a list assigned after binding is the one read.
     */
    private fun onClick(position: Int) {
        onSettingClick(items[position])
    }

}
