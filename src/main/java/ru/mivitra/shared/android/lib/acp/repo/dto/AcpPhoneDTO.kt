/*
 * Maps phone rows of the Android contacts Data table to AcpPhoneDTO values. The nested Provider
 * hands the phone content URI, mimetype, contact-id column and a projection built from Columns to
 * the AcpContactItemProvider base. Its dtoFromCursor turns one cursor row into a DTO and passes
 * the normalized number through normalizeMsisdn. Columns is the single list of columns read, so a
 * new field needs both an entry there and a read in dtoFromCursor.
 */
package ru.mivitra.shared.android.lib.acp.repo.dto

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

import ru.mivitra.shared.android.lib.acp.repo.AcpColumns
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItem
import ru.mivitra.shared.android.lib.acp.repo.AcpContactItemProvider

data class AcpPhoneDTO(
  override val acpContactId: Long,
  override val rawId: Long,
  val number: String,
  val numberNormalized: String?,
  val type: Int,
  val version: Int,
  val isPrimary: Int,
) : AcpContactItem() {

  class Provider : AcpContactItemProvider<AcpPhoneDTO>() {

    override val contentUri: Uri
      get() = CONTENT_URI

    override val mimetype: String
      get() = MIMETYPE

    override val contactIdColumn: String
      get() = Columns.CONTACT_ID.asString

    override val columns: Array<String>
      get() = Columns.asArray

    /**
     * Each field is read through its Columns entry; numberNormalized stays null when the column
     * yields null, and otherwise it is stripped by normalizeMsisdn.
     */
    override fun dtoFromCursor(cursor: Cursor): AcpPhoneDTO {
      return AcpPhoneDTO(
        acpContactId = cursor.longValue(Columns.CONTACT_ID),
        rawId = cursor.longValue(Columns.RAW_ID),
        number = cursor.stringValue(Columns.NUMBER),
        numberNormalized = cursor.stringValueOrNull(Columns.NORMALIZED_NUMBER)?.let(::normalizeMsisdn),
        type = cursor.intValue(Columns.TYPE),
        version = cursor.intValue(Columns.VERSION),
        isPrimary = cursor.intValue(Columns.IS_PRIMARY)
      )
    }
  }

  companion object {

    private const val MIMETYPE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE

    private val CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

    /**
     * Keeps only digits, '#' and '*', in their original order; for example "+7 (912) 345-67-89"
     * becomes "79123456789", and input with none of these characters gives an empty string.
     */
    fun normalizeMsisdn(msisdn: String): String {
      return buildString {
        msisdn.forEach {
          if (it.isDigit() || it == '#' || it == '*') {
            append(it)
          }
        }
      }
    }

    enum class Columns(val tag: String) : AcpColumns {
      CONTACT_ID(ContactsContract.Data.CONTACT_ID),
      /**
       * rawId is filled from the Data row's _ID.
       */
      RAW_ID(ContactsContract.Data._ID),
      NUMBER(ContactsContract.CommonDataKinds.Phone.NUMBER),
      NORMALIZED_NUMBER(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER),
      TYPE(ContactsContract.CommonDataKinds.Phone.TYPE),
      VERSION("version"),
      IS_PRIMARY(ContactsContract.Data.IS_PRIMARY),
      ;

      override val asString: String
        get() = tag

      companion object {

        val asArray by lazy { enumValues<Columns>().map { it.asString }.toTypedArray() }
      }
    }
  }
}
