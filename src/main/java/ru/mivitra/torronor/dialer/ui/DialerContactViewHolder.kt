/*
 * Base holder for dialer contact rows: subclasses supply the row views and a click callback and
 * implement bind, using setPhoneTextView to highlight the matched slice of the number and
 * setAvatarOrInitials to load an avatar or initials through one AvatarLoader per holder.
 */
package ru.mivitra.torronor.dialer.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import ru.mivitra.torronor.dialer.R
import ru.mivitra.torronor.dialer.presentation.DialerContact
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

abstract class DialerContactViewHolder(
    view: View
) : BaseViewHolder(view) {

    protected abstract val avatarView: AppCompatImageView
    protected abstract val nameTextView: TextView
    protected abstract val phoneTextView: TextView
    protected abstract val userMarkView: View
    protected abstract val clickListener: Function2<String, Boolean, Unit>

    /**
     * Lazy because avatarView is an abstract val set up by the subclass, so it has no value yet
     * while this base class is being constructed; the loader is built on first use and then reused
     * for every bind.
     */
    private val avatarLoader: AvatarLoader by lazy {
        AvatarLoader(avatarView)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    abstract fun bind(contact: DialerContact)

    fun setPhoneTextView(contact: DialerContact) {
        val (start, end) = contact.filter

        // The span is applied only for a non-empty, non-negative range: a filter of (2, 5) colors
        // characters 2 to 4, while (-1, -1) or (3, 3) shows the plain number.
        if (start >= 0 && end >= 0 && start < end) {
            val msisdn = SpannableString(contact.msisdn)

            msisdn.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.primary)),
                start,
                end,
                0)

            phoneTextView.text = msisdn
        } else {
            phoneTextView.text = contact.msisdn
        }
    }

    fun setAvatarOrInitials(avatarUri: String?, name: String) {
        // Rows alternate background colors by adapter position: even positions use primary and odd
        // ones daisyBush; NO_POSITION (-1) gives -1 % 2 = -1, so it gets daisyBush.
        val color = if (adapterPosition % 2 == 0) {
            R.color.primary
        } else {
            R.color.daisyBush
        }

        avatarLoader
            .setImageUri(avatarUri)
            .setText(name)
            .setBackgroundColorRes(color)
            .load()
    }
}
