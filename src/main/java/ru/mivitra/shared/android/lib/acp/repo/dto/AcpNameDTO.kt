/*
 * Models a structured-name row from the ContactsContract Data table, where each row holds one kind
 * of data for one contact. Provider gives its base class the Data URI, the StructuredName
 * mimetype, contact_id as the id column and the projection built from Columns. It then maps each
 * cursor row into an AcpNameDTO by column name, and the projection order follows the enum's
 * declaration order.
 */
package ru.mivitra.shared.android.lib.acp.repo.dto

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import ru.mivitra.shared.android.lib.acp.repo.AcpColumns
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItem
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItemProvider

data class AcpNameDTO(
    override val acpContactId: Long,
    override val rawId: Long,
    val version: Long,
    val displayName: String?,
    val givenName: String?,
    val familyName: String?,
    val middleName: String?,
) : AcpContactItem() {
    companion object {

        private const val MIMETYPE = CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        private val CONTENT_URI: Uri = ContactsContract.Data.CONTENT_URI

        enum class Columns(val tag: String) : AcpColumns {
            CONTACT_ID("contact_id"),
            /**
             * On the Data table "_id" is the data row's own id, and that is the value rawId holds.
             */
            RAW_ID("_id"),
            /**
             * The contacts provider raises data_version whenever the row is updated.
             */
            DATA_VERSION("data_version"),
            DISPLAY_NAME(CommonDataKinds.StructuredName.DISPLAY_NAME),
            GIVEN_NAME(CommonDataKinds.StructuredName.GIVEN_NAME),
            FAMILY_NAME(CommonDataKinds.StructuredName.FAMILY_NAME),
            MIDDLE_NAME(CommonDataKinds.StructuredName.MIDDLE_NAME);

            override val asString: String = tag

            companion object {
                /**
                 * Built once on first access, so every Provider instance then shares the same
                 * array.
                 */
                val asArray: Array<String> by lazy {
                    values().map { it.tag }.toTypedArray()
                }
            }
        }
    }

    class Provider : AcpContactItemProvider<AcpNameDTO>() {
        override val contentUri: Uri = CONTENT_URI

        override val contactIdColumn: String = Columns.CONTACT_ID.tag

        override val columns: Array<String> = Columns.asArray

        override fun dtoFromCursor(cursor: Cursor) = AcpNameDTO(
            acpContactId = cursor.longValue(Columns.CONTACT_ID),
            rawId = cursor.longValue(Columns.RAW_ID),
            version = cursor.longValue(Columns.DATA_VERSION),
            displayName = cursor.stringValueOrNull(Columns.DISPLAY_NAME),
            givenName = cursor.stringValueOrNull(Columns.GIVEN_NAME),
            familyName = cursor.stringValueOrNull(Columns.FAMILY_NAME),
            middleName = cursor.stringValueOrNull(Columns.MIDDLE_NAME)
        )

        override val mimetype: String = MIMETYPE
    }
}
