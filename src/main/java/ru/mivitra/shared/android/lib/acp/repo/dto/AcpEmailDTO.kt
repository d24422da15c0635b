/*
 * Turns email rows of the contacts data into AcpEmailDTO values. Provider hands
 * AcpContactItemProvider the Email content URI, the contact id column, a projection built from the
 * Columns enum and the email MIME type. Its dtoFromCursor override then reads the current cursor
 * row into a DTO.
 */
package ru.mivitra.shared.android.lib.acp.repo.dto

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import ru.mivitra.shared.android.lib.acp.repo.AcpColumns
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItem
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItemProvider

data class AcpEmailDTO(
    override val acpContactId: Long,
    override val rawId: Long,
    val email: String,
    val type: Int,
) : AcpContactItem() {

    companion object {

        /**
         * Same string as ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.
         */
        const val MIMETYPE = "vnd.android.cursor.item/email_v2"
        val CONTENT_URI: Uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI

        enum class Columns(val tag: String) : AcpColumns {
            CONTACT_ID(ContactsContract.CommonDataKinds.Note.CONTACT_ID),
            RAW_ID(ContactsContract.CommonDataKinds.Note._ID),
            /**
             * DATA holds the email address itself.
             */
            EMAIL(ContactsContract.CommonDataKinds.Email.DATA),
            /**
             * Integer kind code, such as Email.TYPE_HOME or TYPE_WORK.
             */
            TYPE(ContactsContract.CommonDataKinds.Email.TYPE);

            override val asString: String = tag

            companion object {
                /**
                 * Built lazily once, in declaration order, which is the projection's column order.
                 */
                val asArray: Array<String> by lazy { values().map { it.tag }.toTypedArray() }
            }
        }

    }

    class Provider : AcpContactItemProvider<AcpEmailDTO>() {
        override val contentUri = CONTENT_URI
        override val contactIdColumn = Columns.CONTACT_ID.tag
        override val columns = Columns.asArray
        override val mimetype = MIMETYPE

        override fun dtoFromCursor(cursor: Cursor) =
            AcpEmailDTO(
                acpContactId = cursor.longValue(Columns.CONTACT_ID),
                rawId = cursor.longValue(Columns.RAW_ID),
                email = cursor.stringValue(Columns.EMAIL),
                type = cursor.intValue(Columns.TYPE)
            )

    }
}
