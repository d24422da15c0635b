/*
 * Maps postal-address rows of the Android contacts Data table to AcpPostalDTO values. The nested
 * Provider hands the StructuredPostal content URI, mimetype, contact-id column and the Columns
 * projection to the AcpContactItemProvider base, and dtoFromCursor builds one DTO per cursor row.
 * Unlike the phone mapper, the URI, mimetype and Columns here are public members of Provider's
 * companion object.
 */
package ru.mivitra.shared.android.lib.acp.repo.dto

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

import ru.mivitra.shared.android.lib.acp.repo.AcpColumns
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItem
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItemProvider

data class AcpPostalDTO(
  override val acpContactId: Long,
  override val rawId: Long,
  val address: String,
  val type: Int,
) : AcpContactItem() {

  class Provider : AcpContactItemProvider<AcpPostalDTO>() {

    override val contentUri: Uri
      get() = CONTENT_URI

    override val mimetype: String
      get() = MIMETYPE

    override val contactIdColumn: String
      get() = Columns.CONTACT_ID.asString

    override val columns: Array<String>
      get() = Columns.asArray

    override fun dtoFromCursor(cursor: Cursor): AcpPostalDTO {
      return AcpPostalDTO(
        acpContactId = cursor.longValue(Columns.CONTACT_ID),
        rawId = cursor.longValue(Columns.RAW_ID),
        address = cursor.stringValue(Columns.VALUE),
        type = cursor.intValue(Columns.TYPE)
      )
    }

    companion object {

      const val MIMETYPE = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE

      val CONTENT_URI: Uri = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI

      enum class Columns(val tag: String) : AcpColumns {

        CONTACT_ID(ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID),
        RAW_ID(ContactsContract.Data._ID),
        /**
         * The address string comes from the formatted-address column, not from the separate street
         * or city parts.
         */
        VALUE(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS),
        TYPE(ContactsContract.CommonDataKinds.StructuredPostal.TYPE),
        ;

        override val asString: String
          get() = tag

        companion object {

          /**
           * Built once on first access, in the declaration order of the entries above.
           */
          val asArray by lazy { enumValues<Columns>().map { it.asString }.toTypedArray() }
        }
      }
    }
  }
}
