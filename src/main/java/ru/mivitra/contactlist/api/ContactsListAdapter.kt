/*
 * Gives contact list adapters a shared base: subclasses pick the view holder and binding types,
 * and the binding inflater passes straight to BaseAdapter.
 */
package ru.mivitra.contactlist.api

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

/**
 * Contact clicks always need a handler, while the invitation handler may be null.
 */
abstract class ContactsListAdapter<ContactViewHolderT : BaseViewHolder, ViewBindingT : ViewBinding>(
    protected val onContactClick: (contactListPresentationModel: ContactListPresentationModel) -> Unit,
    protected val onInvitationClick: ((contactListPresentationModel: ContactListPresentationModel) -> Unit)?,
    inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBindingT,
) : BaseAdapter<ContactViewHolderT, ViewBindingT>(
    inflater
) {
    /**
     * The list is read-only, so callers change it by assigning a whole new list.
     */
    abstract var items: List<ContactListPresentationModel>
}
