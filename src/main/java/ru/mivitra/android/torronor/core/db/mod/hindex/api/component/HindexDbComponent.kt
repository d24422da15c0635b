/*
 * A database component that exposes two DAOs. Its companion implements DbComponent.Provider, so
 * the interface name itself can be passed wherever that provider is expected.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.component

import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.HIndexDao
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.SrvContactsHindexByHindexEntityDao

interface HindexDbComponent : DbComponent {
    companion object : DbComponent.Provider<HindexDbComponent>

    fun hIndexDao(): HIndexDao

    fun srvContactsHindexDao_2(): SrvContactsHindexByHindexEntityDao
}
