/*
 * Names the kinds of extra contact data, each stored by its text tag.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

enum class ContactsExtraItemType(val tag: String) {
  UNKNOWN("UNKNOWN"),
  ORGANIZATION("ORG"),
  EMAIL("EMAIL"),
  PHONE("PHONE"),
  POSTAL("POSTAL"),
  NAME("NAME"),
  ;

  companion object {
    private val map: Map<String, ContactsExtraItemType> =
      entries.associateBy(ContactsExtraItemType::tag)
    /**
     * Lookup matches tags, not enum names: "ORG" gives ORGANIZATION, while "ORGANIZATION" or an
     * unknown tag gives UNKNOWN.
     */
    fun fromString(value: String): ContactsExtraItemType = map[value] ?: UNKNOWN
  }
}
