/*
 * Maps each kind of call-log entry to a label string resource and an icon drawable resource, so
 * list rows can show both for missed, outgoing and incoming calls.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.recycler

import ru.mivitra.contactprofile.ui.chigap.R

enum class CallType(
    val stringRes: Int,
    val iconRes: Int,
) {
    MISSED(
        R.string.contact_dials_type_missed,
        R.drawable.contacts_dials_missed_call,
    ),
    OUTGOING(
        R.string.contact_dials_type_outgoing,
        R.drawable.contacts_dials_outgoing_call,
    ),
    INCOMING(
        R.string.contact_dials_type_incoming,
        R.drawable.contacts_dials_incoming_call,
    )
}
