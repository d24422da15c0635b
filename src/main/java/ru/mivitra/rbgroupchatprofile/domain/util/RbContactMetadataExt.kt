/*
 * Maps a contact metadata entry to the localized type label that Android's ContactsContract gives
 * for phones, emails or postal addresses.
 */
package ru.mivitra.rbgroupchatprofile.domain.util

import android.content.res.Resources
import android.provider.ContactsContract
import ru.mivitra.rbgroupchatprofile.domain.model.RbContactMetaData

/**
 * Each branch passes the subtype's integer type code to the matching ContactsContract helper.
 * Metadata of any other subtype gets an empty label rather than an error.
 */
fun RbContactMetaData.getTypeLabel(res: Resources): CharSequence =
        when (this) {
            is RbContactMetaData.NumberDto ->
                ContactsContract.CommonDataKinds.Phone.getTypeLabel(res, type, "")
            is RbContactMetaData.EmailDto ->
                ContactsContract.CommonDataKinds.Email.getTypeLabel(res, type, "")
            is RbContactMetaData.AddressDto ->
                ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(res, type, "")
            else -> ""
        }
