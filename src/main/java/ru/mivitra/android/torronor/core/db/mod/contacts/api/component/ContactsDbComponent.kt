/*
 * Gives access to the four contact-related Room DAOs as one DbComponent, with its companion object
 * serving as the DbComponent.Provider for this type.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.component

import androidx.room.RoomDatabase
import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.ContactsDao
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.ContactsExtraItemsDao
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.PhonesDao
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.SyncAvatarsDao

interface ContactsDbComponent : DbComponent {
    fun contactsDao(): ContactsDao
    fun phonesDao(): PhonesDao
    fun contactsExtraItemsDao(): ContactsExtraItemsDao
    fun syncAvatarDao(): SyncAvatarsDao
    companion object: DbComponent.Provider<ContactsDbComponent>
}
