/*
 * Binds one contact row: name, avatar, group letter, dividers, online indicator, and either a
 * status line or an invitation view. Child views are taken lazily from the view binding on first
 * use. The avatar loader is built once per holder, with a background color from the theme. The
 * constructor wires row and avatar taps to a position callback. The adapter then calls bind for
 * each position, passing the letter to show, or null when the row continues the previous row's
 * letter group.
 */
package ru.mivitra.contactlist.presentation.recycler.chigap

import android.util.TypedValue
import android.view.View

import ru.mivitra.contactlist.api.ContactListPresentationModel
import ru.mivitra.contactlist.presentation.recycler.chigap.databinding.ChigapContactslistItemBinding
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.getColorCompat
import ru.mivitra.shared.android.utils.setOnClick

class ContactViewHolder(
    private val binding: ChigapContactslistItemBinding,
    onClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    private val contactName by lazy { binding.contactslistItemContactName }
    private val status by lazy { binding.contactslistItemContactStatus }
    private val statusOnline by lazy { binding.contactslistItemContactStatusOnline }
    private val invitation by lazy { binding.contactslistItemContactInvitation }
    private val char by lazy { binding.contactslistItemContactChar }
    private val thinDivider by lazy { binding.contactslistItemContactThinDivider }
    private val thickDivider by lazy { binding.contactslistItemContactThickDivider }
    private val indicator by lazy { binding.contactslistItemContactIndicator }
    /**
     * Resolves the theme's chat_divider attribute on first use; if the theme does not define it,
     * the value is null and the avatar falls back to the primary color.
     */
    private val avatarBg by lazy {
        val value = TypedValue()
        if (context.theme.resolveAttribute(R.attr.chat_divider, value, true)) {
            value.data
        } else {
            null
        }
    }

    private val avatarLoader by lazy {
        AvatarLoader(binding.contactslistItemContactAvatar)
            .setTextColor(resources.getColorCompat(R.color.avatarColorText))
            .setBackgroundColor(avatarBg ?: resources.getColorCompat(R.color.primary))
            .setFadeEnabled(true)
    }

    private val avatar = binding.contactslistItemContactAvatar

    init {
        // Taps on the row and on the avatar both report adapterPosition, and only when hasPosition
        // is true.
        val onCLick = { if (hasPosition) onClick(adapterPosition) }
        binding.itemContactAllLayout.setOnClick(onCLick)
        avatar.setOnClick { if (hasPosition) onClick(adapterPosition) }
    }

    fun bind(item: ContactListPresentationModel, position: Int, charOrNull: Char?) {
        item.run {
            contactName.text = displayName

            avatarLoader
                .setImageUri(avatarUri)
                .setText(displayName)
                .load()

            char.text = charOrNull?.toString() ?: ""

            status.text = statusText
            // Both status views get the same text; the visibility rules below decide which one is
            // seen.
            statusOnline.text = statusText

            // Row 0 never gets a divider; a row that starts a new letter gets the thick one, and
            // every other row gets the thin one. For Anna, Alex, Boris this gives none, thin,
            // thick.
            thickDivider.visibility = when {
                position <= 0 -> View.GONE
                charOrNull != null -> View.VISIBLE
                else -> View.GONE
            }

            thinDivider.visibility = when {
                position <= 0 -> View.GONE
                charOrNull != null -> View.GONE
                else -> View.VISIBLE
            }

            indicator.visibility = when {
                isOnline -> View.VISIBLE
                else -> View.GONE
            }

            when {
                // Torronor or implicit contacts show a status line. Any other contact shows only
                // the invitation view, and only when its msisdn qualifies.
                isTorronor || isImplicit -> {
                    invitation.visibility = View.GONE
                    status.visibility = when {
                        isOnline -> View.GONE
                        else -> View.VISIBLE
                    }
                    statusOnline.visibility = when {
                        isOnline -> View.VISIBLE
                        else -> View.GONE
                    }
                }
                else -> {
                    status.visibility = View.GONE
                    statusOnline.visibility = View.GONE

                    invitation.visibility = when {
                        // The invitation view shows only for an msisdn of exactly 12 characters
                        // that begins with 992; an 11-character msisdn hides it.
                        msisdn.length == 12 && msisdn.startsWith("992") -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }
        }
    }
}
