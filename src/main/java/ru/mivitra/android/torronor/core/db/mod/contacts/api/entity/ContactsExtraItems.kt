/*
 * Holds one extra data row for a contact, typed by source and kind, with up to three text values.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class ContactsExtraItems(
  val contactId: Long,
  val sourceId: ContactsExtraItemSource,
  val dataType: ContactsExtraItemType,
  val data1: String = "",
  val data2: String? = null,
  val data3: String? = null,
)
