/*
 * Serves SrvContactsHindexDao from the shared index table, keeping one value under the Contacts
 * scope (type CONTACTS, id 0).
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.dao

import androidx.room.RoomDatabase

import ru.mivitra.android.torronor.core.db.mod.hindex.api.component.HindexDbComponent
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItem
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItemEntity
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.hindex.SrvContactsHindexDao

abstract class SrvContactsHindexByHindexEntityDao(
    db: RoomDatabase,
) : SrvContactsHindexDao {
    private val hindexDao: HIndexDao =
        HindexDbComponent.provide(db).hIndexDao()
    /**
     * Reads the Contacts row; a missing row reads as 0.
     */
    override fun get(): Long {
        return hindexDao
            .getHIndex(HIndexScope.Contacts.type, HIndexScope.Contacts.id) ?: 0L
    }

    /**
     * Wraps the value in an item, converts it to an entity and upserts it, so each call replaces
     * the previously stored value.
     */
    override fun update(hindex: Long) {
        HIndexItem(HIndexScope.Contacts, hindex)
            .let(HIndexItemEntity::from)
            .also(hindexDao::setHIndex)
    }
}
