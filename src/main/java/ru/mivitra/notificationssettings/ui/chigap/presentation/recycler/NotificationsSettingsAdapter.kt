/*
 * Shows the notification settings in a RecyclerView and binds each row through SettingViewHolder.
 * A row click arrives as a position and is turned back into the matching setting item, which is
 * handed to onSettingClick.
 */
package ru.mivitra.notificationssettings.ui.chigap.presentation.recycler

import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.ui.chigap.databinding.ItemNotificationsBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

internal class NotificationsSettingsAdapter(
    private val onSettingClick: (NotificationsSettingItem) -> Unit
) : BaseAdapter<SettingViewHolder, ItemNotificationsBinding>(
    inflater = ItemNotificationsBinding::inflate
) {
	
	/**
	 * Assigning a new list goes through the diffedListBy delegate, with each item's name as its
	 * key, so two items with the same name share a key.
	 */
	var items: List<NotificationsSettingItem> by diffedListBy(NotificationsSettingItem::name)
	
	override fun getItemCount(): Int = items.size
	override fun provideViewHolder(binding: ItemNotificationsBinding, viewType: Int) = SettingViewHolder(binding, ::onClick)
	
	override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
		holder.bind(items[position])
	}
	
	/**
	 * The position comes from the holder, so it must still fall inside the current items when the
	 * click is handled.
	 */
	private fun onClick(position: Int) {
		onSettingClick(items[position])
	}
}
