/*
 * Models an organization row from the ContactsContract Data table, read through its generic dataN
 * columns. Provider gives its base class the Data URI, the Organization mimetype, contact_id and
 * the projection. dtoFromCursor maps the current row into an AcpOrganizationDTO, reading each
 * column by its enum entry.
 */
package ru.mivitra.shared.android.lib.acp.repo.dto

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import ru.mivitra.shared.android.lib.acp.repo.AcpColumns
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItem
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItemProvider

data class AcpOrganizationDTO(
    override val acpContactId: Long,
    override val rawId: Long,
    val company: String,
    val department: String,
    val position: String,
    val type: Int,
) : AcpContactItem() {

    companion object {

        private const val MIMETYPE = CommonDataKinds.Organization.CONTENT_ITEM_TYPE
        private val CONTENT_URI: Uri = ContactsContract.Data.CONTENT_URI

        enum class Columns(val tag: String) : AcpColumns {

            CONTACT_ID("contact_id"),
            RAW_ID("_id"),
            /**
             * These generic columns match the Organization aliases: data1 is COMPANY, data2 TYPE,
             * data4 TITLE and data5 DEPARTMENT. The projection is therefore ["contact_id", "_id",
             * "data1", "data5", "data4", "data2"].
             */
            COMPANY("data1"),
            DEPARTMENT("data5"),
            TITLE("data4"),
            TYPE("data2");

            override val asString: String = tag

            companion object {
                val asArray: Array<String> by lazy {
                    // asString equals tag, so this yields the same names as mapping tag would.
                    values().map { it.asString }.toTypedArray()
                }
            }
        }
    }

    class Provider : AcpContactItemProvider<AcpOrganizationDTO>() {
        override val contentUri: Uri = CONTENT_URI

        override val contactIdColumn: String = Columns.CONTACT_ID.tag

        override val columns: Array<String> = Columns.asArray

        override fun dtoFromCursor(cursor: Cursor): AcpOrganizationDTO {
            return AcpOrganizationDTO(
                cursor.longValue(Columns.CONTACT_ID),
                cursor.longValue(Columns.RAW_ID),
                cursor.stringValue(Columns.COMPANY),
                cursor.stringValue(Columns.DEPARTMENT),
                cursor.stringValue(Columns.TITLE),
                cursor.intValue(Columns.TYPE)
            )
        }

        override val mimetype: String = MIMETYPE
    }
}
