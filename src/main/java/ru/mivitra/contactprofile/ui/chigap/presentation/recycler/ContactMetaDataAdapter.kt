/*
 * Lists a contact's numbers, emails and addresses from a ContactMetadataBundle, in that order, as
 * the position checks in onBindViewHolder assume. Assigning a different bundle reloads every row.
 * Each row gets flags for its group's main icon and divider, and clicks come back as positions
 * that are mapped to items for the two callbacks.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.recycler

import android.annotation.SuppressLint
import ru.mivitra.contactprofile.domain.model.ContactMetaData
import ru.mivitra.contactprofile.domain.model.ContactMetadataBundle
import ru.mivitra.contactprofile.ui.chigap.databinding.ItemMetadataContactprofileBinding
import ru.mivitra.contactprofile.ui.chigap.presentation.recycler.viewholder.ContactMetaDataViewHolder
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

internal class ContactMetaDataAdapter(
    private val onClick: (ContactMetaData) -> Unit,
    private val onActionClick: (ContactMetaData) -> Unit,
) : BaseAdapter<ContactMetaDataViewHolder, ItemMetadataContactprofileBinding>(
    inflater = ItemMetadataContactprofileBinding::inflate,
) {
    var items: ContactMetadataBundle = ContactMetadataBundle()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Reassigning an equal bundle is skipped. Otherwise notifyDataSetChanged rebinds all
            // rows because no diff is computed.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun provideViewHolder(
        binding: ItemMetadataContactprofileBinding,
        viewType: Int
    ): ContactMetaDataViewHolder {
        return ContactMetaDataViewHolder(
            binding,
            onClick = ::onItemClick,
            onActionClick = ::onActionClick,
        )
    }

    override fun onBindViewHolder(holder: ContactMetaDataViewHolder, position: Int) {
        val item = items[position]
        // With 2 numbers and 3 emails, the main icon goes on positions 0, 2 and 5, the first row
        // of each group. Dividers go on 1 and 4, after the last number and the last email.
        // Addresses get no divider.
        holder.bind(
            item,
            showMainIcon = when (item) {
                is ContactMetaData.NumberDto -> position == 0
                is ContactMetaData.EmailDto -> position == items.numbers.size
                is ContactMetaData.AddressDto -> position == items.numbers.size + items.emails.size
                else -> false
            },
            showDivider = when (item) {
                is ContactMetaData.NumberDto -> position == items.numbers.size - 1
                is ContactMetaData.EmailDto -> position == items.numbers.size + items.emails.size - 1
                else -> false
            }
        )
    }

    private fun onItemClick(position: Int) {
        onClick.invoke(items[position])
    }

    private fun onActionClick(position: Int) {
        onActionClick.invoke(items[position])
    }
}
