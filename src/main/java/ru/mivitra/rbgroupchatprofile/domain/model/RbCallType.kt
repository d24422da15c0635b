/*
 * Enumerates three call kinds, each pairing a string resource with a drawable resource. The
 * @StringRes and @DrawableRes annotations let Android lint flag a wrong resource type wherever
 * these values are passed.
 */
package ru.mivitra.rbgroupchatprofile.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.mivitra.rbgroupchatprofile.domain.R

enum class RbCallType(@StringRes val stringRes: Int, @DrawableRes val iconRes: Int) {
    MISSED(
        stringRes = R.string.contact_dials_type_missed,
        iconRes = R.drawable.contacts_dials_missed_call
    ),
    OUTGOING(
        stringRes = R.string.contact_dials_type_outgoing,
        iconRes = R.drawable.contacts_dials_outgoing_call
    ),
    INCOMING(
        stringRes = R.string.contact_dials_type_incoming,
        iconRes = R.drawable.contacts_dials_incoming_call
    )
}
