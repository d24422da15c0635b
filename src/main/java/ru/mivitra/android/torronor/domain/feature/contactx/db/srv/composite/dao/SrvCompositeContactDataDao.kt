/*
 * Stores server-side contact data across several per-table DAOs. Each insert runs inside a Room
 * transaction, and the DAOs come from the database through ContactXSrvDbComponent. A full contact
 * writes metadata first, then phones, name, avatar, emails and organization, and finally updates
 * hindex. An implicit contact writes only metadata, a phone and a name, all built from one msisdn.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.dao

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.Transaction
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.entity.SrvCompositeContactData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.SrvMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.factory
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.implicit as implicitMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.factory as nameFactory
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.implicit as implicitName
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.factory as phoneFactory
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.implicit as implicitPhone

@Dao
abstract class SrvCompositeContactDataDao(db: RoomDatabase) {

  /**
   * Resolved once when Room builds the DAO; if the database does not implement the component,
   * construction fails.
   */
  private val srvDb = ContactXSrvDbComponent.provide(db)

  /**
   * The outer transaction covers the whole list, so the per-item transactional inserts join it and
   * an exception on any item rolls back the whole batch.
   */
  @Transaction open fun insert(srvCompositeContactDataList: List<SrvCompositeContactData>) {
    srvCompositeContactDataList.forEach { insert(it) }
  }

  @Transaction open fun insert(srvCompositeContactData: SrvCompositeContactData) {
    // Replacing the metadata row lets the same contact be written again without a conflict on its
    // metadata.
    srvDb.srvMetaDataDao().insertOrReplace(srvCompositeContactData.metaData)
    // Empty phone and email lists are skipped, so the child DAOs are never called with nothing to
    // insert.
    srvCompositeContactData.phones.ifNotEmpty(srvDb.srvPhoneDao()::insert)
    srvDb.srvNameDao().insert(srvCompositeContactData.name)
    srvDb.srvAvatarDao().insert(srvCompositeContactData.avatar)
    srvCompositeContactData.emails.ifNotEmpty(srvDb.srvEmailDao()::insert)
    // An organization with an empty srvContactId is treated as absent and is not written.
    if (srvCompositeContactData.organization.srvContactId.isNotEmpty()) {
      srvDb.srvOrganizationDao().insert(srvCompositeContactData.organization)
    }
    // Only a positive hindex is stored; zero or negative leaves the stored value untouched.
    if (srvCompositeContactData.metaData.hindex > 0) {
      srvDb.srvContactsHindexDao().update(srvCompositeContactData.metaData.hindex)
    }
  }

  /**
   * insertOrIgnore keeps metadata that already exists for this msisdn rather than overwriting it.
   */
  @Transaction open fun insertImplicitContact(msisdn : String) {
    srvDb.srvMetaDataDao().insertOrIgnore(SrvMetaData.factory.implicitMetaData(msisdn))
    srvDb.srvPhoneDao().insert(SrvPhone.phoneFactory.implicitPhone(msisdn))
    srvDb.srvNameDao().insert(SrvName.nameFactory.implicitName(msisdn))
  }

  private fun <T> List<T>.ifNotEmpty(action: (List<T>) -> Unit) {
    if (isNotEmpty()) action(this)
  }
}
