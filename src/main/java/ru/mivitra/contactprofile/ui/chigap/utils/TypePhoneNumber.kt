package ru.mivitra.contactprofile.ui.chigap.utils

import androidx.annotation.StringRes

import ru.mivitra.contactprofile.ui.chigap.R

/**
 * Picks the chigap label when isTorronorUser is true and the mobile label otherwise.
 */
@StringRes
fun getResTypePhoneNumber(isTorronorUser: Boolean): Int {
    return if (isTorronorUser) {
        R.string.activity_contact_layout_call_chigap_type_phone_number
    } else {
        R.string.activity_contact_layout_call_mobile_type_phone_number
    }
}
