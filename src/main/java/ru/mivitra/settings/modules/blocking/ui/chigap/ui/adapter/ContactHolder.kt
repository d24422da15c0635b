/*
 * Binds one ContactModel to a recycled contact row. It picks a placeholder color from the id's
 * parity, loads the avatar and sets the name. It routes the unblock button, avatar and name taps
 * to ContactsAdapter.Listener, then fills the status and description lines. The callbacks receive
 * the model and the position given at bind time.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.ui.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.torronor.shared.android.view.utils.loadAvatarOrPlaceholder
import ru.mivitra.settings.modules.blocking.ui.chigap.R
import ru.mivitra.settings.modules.blocking.ui.chigap.databinding.ItemContactBinding
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.item.ContactModel
import ru.mivitra.shared.android.utils.setOnClick

internal class ContactHolder(private val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(
        model: ContactModel,
        listener: ContactsAdapter.Listener,
        position: Int,
    ) {
        // Even ids get accent and odd ids get daisyBush, so id 4 gives accent and id 7 gives
        // daisyBush, and a contact keeps the same placeholder color on every rebind.
        val fallbackName = when {
            model.id % 2 == 0L -> R.color.accent
            else -> R.color.daisyBush
        }

        binding.avatarView.loadAvatarOrPlaceholder(
            imageUri = model.avatarUri,
            name = model.getDisplayNameOrEmpty(),
            colorResource = fallbackName
        )

        binding.nameTextView.text = model.displayName
        binding.unlockedBtn.setOnClick { listener.onUnblockingBtnClick(model, binding.unlockedBtn, position) }
        binding.avatarView.setOnClick { listener.onItemClick(model, position) }
        binding.nameTextView.setOnClick { listener.onItemClick(model, position) }

        setStatus(model)
    }

    /**
     * Returns null when displayName equals msisdn, so the placeholder is not built from the
     * number; otherwise it returns displayName unchanged, for example "Anna".
     */
    private fun ContactModel.getDisplayNameOrEmpty(): String? {
        return displayName.takeIf { it != msisdn }
    }

    /**
     * Every branch sets the visibility of both the status and description views, so a recycled row
     * never keeps the previous contact's state.
     */
    private fun setStatus(model: ContactModel) {
        val aliasText = when (model.msisdn) {
            model.displayName -> {
                ""
            }

            else -> {
                model.displayName
            }
        }

        // Torronor or implicit contacts show presence; other contacts show their number, but only
        // when their name differs from it.
        if (model.isTorronor || model.isImplicit) {
            binding.contactslistItemContactDescription.visibility = GONE

            if (model.isOnline) {
                binding.contactslistItemContactStatus.visibility = VISIBLE
                binding.contactslistItemContactDescription.visibility = GONE
            } else {
                binding.contactslistItemContactDescription.text = model.statusText.orEmpty()

                // Hidden only when statusText is null; an empty statusText leaves the view visible
                // with no text.
                binding.contactslistItemContactDescription.visibility = when (model.statusText) {
                    null -> GONE
                    else -> VISIBLE
                }

                binding.contactslistItemContactStatus.visibility = GONE
            }
        } else {
            binding.contactslistItemContactStatus.visibility = GONE
            binding.contactslistItemContactDescription.text = model.msisdn
            // aliasText is blank when displayName equals msisdn or is itself blank, so the number
            // is not shown as a second line that repeats the name.
            binding.contactslistItemContactDescription.visibility = when (aliasText.isBlank()) {
                true -> GONE
                false -> VISIBLE
            }
        }
    }
}
