/*
 * Binds one ContactModel to a list row. It loads the avatar with a fallback colour, shows the name
 * and forwards row clicks to the adapter's Listener with the position given at bind time.
 */
package ru.mivitra.settings.modules.blocking.ui.ew.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.torronor.shared.android.view.utils.loadAvatar
import ru.mivitra.settings.modules.blocking.ui.ew.R
import ru.mivitra.settings.modules.blocking.ui.ew.databinding.ItemContactBinding
import ru.mivitra.settings.modules.blocking.ui.ew.ui.item.ContactModel
import ru.mivitra.shared.android.utils.setOnClick

class ContactHolder(private val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindView(model: ContactModel, listener: ContactsAdapter.Listener, position: Int) {
        // Colour follows the id's parity, so a contact keeps the same colour on every bind. For
        // example, id 4 gives accent and id 7 gives daisyBush.
        val resIdForAc = if (model.id % 2 == 0L) R.color.accent else R.color.daisyBush

        binding.avatarView.loadAvatar(model.avatarUri, model.displayName, resIdForAc)
        binding.nameTextView.setText(model.displayName)

        with(itemView) {
            setOnClick {
                listener.onItemClick(model, position)
            }
        }
    }
}
