/*
 * Stores ContactsScope as its ordinal integer and restores it by indexing values(), so reordering
 * the enum constants changes how stored rows are read.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.impl.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope

class ContactsScopeConverter {

    /**
     * An integer outside 0 until values().size throws ArrayIndexOutOfBoundsException.
     */
    @TypeConverter
    fun toEnum(scopeTag: Int): ContactsScope = ContactsScope.values()[scopeTag]

    @TypeConverter
    fun toInt(scope: ContactsScope): Int = scope.ordinal
}
