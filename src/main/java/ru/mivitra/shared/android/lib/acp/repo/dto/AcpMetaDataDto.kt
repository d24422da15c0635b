/*
 * Describes one aggregated contact's metadata row from the ContactsContract Contacts table and how
 * to build it from a cursor. The nested Provider gives its base class the table URI, the
 * projection from Columns, the id column, a null mimetype and a mapper that turns the current
 * cursor row into an AcpMetaDataDto.
 */
package ru.mivitra.shared.android.lib.acp.repo.dto

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import ru.mivitra.shared.android.lib.acp.repo.AcpColumns
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItem
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItemProvider

data class AcpMetaDataDto(
    override val acpContactId: Long,
    override val rawId: Long,
    val lookupKey: String,
    val updatedTs: Long,
) : AcpContactItem() {
    companion object {

        enum class Columns(val tag: String) : AcpColumns {

            CONTACT_ID("_id"),
            /**
             * Both id entries use "_id", so the projection lists it twice and rawId is read from
             * the same column as acpContactId.
             */
            RAW_ID("_id"),
            LOOKUP_KEY("lookup"),
            CONTACT_LAST_UPDATED_TIMESTAMP("contact_last_updated_timestamp");

            override val asString: String = tag

            companion object {
                val asArray: Array<String> by lazy {
                    values().map { it.tag }.toTypedArray()
                }
            }
        }

        private val CONTENT_URI: Uri = ContactsContract.Contacts.CONTENT_URI
    }

    class Provider : AcpContactItemProvider<AcpMetaDataDto>() {
        override val contentUri: Uri = CONTENT_URI

        override val contactIdColumn: String = Columns.CONTACT_ID.tag

        override val columns: Array<String> = Columns.asArray

        override fun dtoFromCursor(cursor: Cursor) = AcpMetaDataDto(
            cursor.longValue(Columns.CONTACT_ID),
            cursor.longValue(Columns.RAW_ID),
            cursor.stringValue(Columns.LOOKUP_KEY),
            cursor.longValue(Columns.CONTACT_LAST_UPDATED_TIMESTAMP)
        )

        /**
         * Rows of the Contacts table carry no per-row mimetype, so none is given here.
         */
        override val mimetype: String? = null
    }
}
