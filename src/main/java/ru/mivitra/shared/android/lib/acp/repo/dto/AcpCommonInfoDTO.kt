/*
 * Turns rows of the aggregated Contacts table into AcpCommonInfoDTO values. The Columns enum lists
 * the columns to read, and its asArray becomes the query projection. Provider hands that
 * projection, the Contacts URI, the contact id column and a null MIME type to
 * AcpContactItemProvider. Its dtoFromCursor override then reads the current cursor row column by
 * column, and only the two photo URIs may come back null.
 */
package ru.mivitra.shared.android.lib.acp.repo.dto

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import ru.mivitra.shared.android.lib.acp.repo.AcpColumns
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItem
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItemProvider

data class AcpCommonInfoDTO(
    override val acpContactId: Long,
    override val rawId: Long,
    val displayName: String,
    val lookupKey: String,
    val updatedTs: Long,
    val photoUri: String?,
    val photoThumbUri: String?
) : AcpContactItem() {

    companion object {
        private val CONTENT_URI: Uri = ContactsContract.Contacts.CONTENT_URI

        /**
         * Each constant pairs an enum name with the column name in tag, and asString exposes that
         * name through AcpColumns.
         */
        enum class Columns(val tag: String) : AcpColumns {
            // In the Contacts table the row id is the contact id
            CONTACT_ID(ContactsContract.Contacts._ID),
            RAW_ID(ContactsContract.RawContacts._ID),
            DISPLAY_NAME_PRIMARY(ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME_PRIMARY),
            LOOKUP_KEY(ContactsContract.CommonDataKinds.Note.LOOKUP_KEY),
            CONTACT_LAST_UPDATED_TIMESTAMP(ContactsContract.CommonDataKinds.Note.CONTACT_LAST_UPDATED_TIMESTAMP),
            PHOTO_URI(ContactsContract.CommonDataKinds.Note.PHOTO_URI),
            PHOTO_THUMBNAIL_URI(ContactsContract.CommonDataKinds.Note.PHOTO_THUMBNAIL_URI);

            override val asString = tag

            companion object {
                /**
                 * Built once on first use, in declaration order, so the projection lists columns
                 * in the same order as the constants.
                 */
                val asArray: Array<String> by lazy { values().map { it.tag }.toTypedArray() }
            }
        }

    }

    class Provider : AcpContactItemProvider<AcpCommonInfoDTO>() {
        override val contentUri = CONTENT_URI
        override val contactIdColumn = Columns.CONTACT_ID.tag
        override val columns = Columns.asArray
        /**
         * Null because Contacts rows carry no MIME type.
         */
        override val mimetype = null

        override fun dtoFromCursor(cursor: Cursor): AcpCommonInfoDTO {
            return AcpCommonInfoDTO(
                acpContactId = cursor.longValue(Columns.CONTACT_ID),
                rawId = cursor.longValue(Columns.RAW_ID),
                displayName = cursor.stringValue(Columns.DISPLAY_NAME_PRIMARY),
                lookupKey = cursor.stringValue(Columns.LOOKUP_KEY),
                updatedTs = cursor.longValue(Columns.CONTACT_LAST_UPDATED_TIMESTAMP),
                photoUri = cursor.stringValueOrNull(Columns.PHOTO_URI),
                photoThumbUri = cursor.stringValueOrNull(Columns.PHOTO_THUMBNAIL_URI)
            )
        }
    }
}
