/*
 * Shows one DialerContact as a dialer list row built from ChigapItemDialerContactBinding. The base
 * DialerContactViewHolder works through the overridden views and clickListener. bind fills in the
 * name, phone and avatar, and shows the mark view when isLife is false. It also wires two taps:
 * the row passes the dial number and the isFullChigapNumber result to clickListener, and the mark
 * opens an SMS invite.
 */
package com.symelio.tcell.dialer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.symelio.tcell.R
import com.symelio.tcell.databinding.ChigapItemDialerContactBinding
import ru.mivitra.feature.chat.utils.startSmsActivity
import ru.mivitra.torronor.dialer.presentation.DialerContact
import ru.mivitra.torronor.dialer.ui.DialerContactViewHolder
import ru.mivitra.shared.android.utils.setOnClick

class ChigapDialerContactViewHolder(
    private val parent: ViewGroup,
    private val binding: ChigapItemDialerContactBinding = ChigapItemDialerContactBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
    clickListener: (contactNumber: String, isFreeTorronorCall: Boolean) -> Unit
) : DialerContactViewHolder(binding.root) {

    override val clickListener: (contactNumber: String, isFreeTorronorCall: Boolean) -> Unit =
        clickListener

    override val avatarView: AppCompatImageView by lazy { binding.avatar }
    override val nameTextView: TextView by lazy { binding.name }
    override val phoneTextView: TextView by lazy { binding.phone }
    override val userMarkView: View by lazy { binding.isTorronor }

    override fun bind(contact: DialerContact) {
        nameTextView.text = contact.name
        userMarkView.isVisible = contact.isLife.not()
        setPhoneTextView(contact)
        setAvatarOrInitials(contact.avatarUri, contact.name)
        itemView.setOnClick {
            clickListener.invoke(contact.msisdnToDial, isFullChigapNumber(contact.msisdnToDial))
        }
        userMarkView.setOnClick {
            // A + goes before msisdnToDial for the SMS recipient, and the invite text comes from
            // string resources.
            parent.context.startSmsActivity(
                "+${contact.msisdnToDial}",
                resources.getString(R.string.activity_contact_torronor_invite_message)
            )
        }
    }

    private fun isFullChigapNumber(msisdn: String?): Boolean {
        // Example: "992901234567" has 12 characters and the 992 prefix, so it gives true; null,
        // "901234567" or a 13-character value give false.
        return msisdn != null && msisdn.length == 12 && msisdn.startsWith("992")
    }
}
