/*
 * Names the sources that a contact's extra data can come from, each stored as a text tag.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

enum class ContactsExtraItemSource(val tag: String) {
  DEFAULT("DEFAULT"),
  ACP("ACP"),
  CS("CS"),
  AD("AD"),
  ;

  companion object {
    private val map: Map<String, ContactsExtraItemSource> =
      entries.associateBy(ContactsExtraItemSource::tag)
    /**
     * Any tag that matches no entry yields DEFAULT, never null.
     */
    fun fromString(value: String): ContactsExtraItemSource = map[value] ?: DEFAULT
  }
}
