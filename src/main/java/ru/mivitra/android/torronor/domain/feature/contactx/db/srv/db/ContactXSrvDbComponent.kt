/*
 * Lists the DAOs for the contact tables, and the database must implement this interface. The
 * composite DAO reaches its sibling DAOs through provide instead of receiving each one by
 * injection, so all writes share the same database and its transactions.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db

import androidx.room.RoomDatabase
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.dao.SrvAvatarDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.dao.SrvCompositeContactDataDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.dao.SrvEmailDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.hindex.SrvContactsHindexDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.dao.SrvMetaDataDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.dao.SrvNameDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.dao.SrvOrganizationDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.dao.SrvPhoneDao

interface ContactXSrvDbComponent {

  fun srvMetaDataDao(): SrvMetaDataDao

  fun srvNameDao(): SrvNameDao

  fun srvOrganizationDao(): SrvOrganizationDao

  fun srvPhoneDao(): SrvPhoneDao

  fun srvEmailDao(): SrvEmailDao

  fun srvAvatarDao(): SrvAvatarDao

  fun srvContactsHindexDao(): SrvContactsHindexDao

  fun srvCompositeContactDataDao(): SrvCompositeContactDataDao

  companion object {
    fun provide(db: RoomDatabase): ContactXSrvDbComponent {
      return db as? ContactXSrvDbComponent ?: TODO(
        "ContactX component misconfiguration: RoomDatabase should implement ContactXSrvDbComponent."
      )
    }
  }
}
