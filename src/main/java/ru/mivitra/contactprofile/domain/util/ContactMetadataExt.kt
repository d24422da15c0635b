/*
 * Turns contact metadata into a readable type label, using the Android ContactsContract helpers
 * for phone, email and postal entries.
 */
package ru.mivitra.contactprofile.domain.util

import android.content.res.Resources
import android.provider.ContactsContract

import ru.mivitra.contactprofile.domain.model.ContactMetaData

fun ContactMetaData.getTypeLabel(res: Resources): CharSequence? {
    // Each branch reads the DTO's type and asks the matching ContactsContract kind for the
    // localized label, so phone type codes are never looked up as email ones. Every other subtype
    // returns empty text rather than null.
    return when (this) {
        is ContactMetaData.NumberDto -> ContactsContract.CommonDataKinds.Phone.getTypeLabel(res, type, "")
        is ContactMetaData.EmailDto -> ContactsContract.CommonDataKinds.Email.getTypeLabel(res, type, "")
        is ContactMetaData.AddressDto -> ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(res, type, "")
        else -> ""
    }
}
