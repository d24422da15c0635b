/*
 * Declares a database component that hands out PromosDao. Its companion serves as the
 * DbComponent.Provider for this component type and holds the DDL for the Promos table. That text
 * is identical to the statement run by the v3 AddPromosTable migration.
 */
package ru.mivitra.components.coredata.db.promos.component

import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.components.coredata.db.promos.dao.PromosDao

interface PromosDbComponent : DbComponent {

    fun promosDao(): PromosDao

    companion object : DbComponent.Provider<PromosDbComponent> {
        /**
         * Same columns as the Promos entity. `order` is quoted because ORDER is an SQL keyword.
         */
        const val CREATE_TABLE_QUERY = "CREATE TABLE IF NOT EXISTS `Promos` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`remoteId` INTEGER NOT NULL, " +
                "`language` INTEGER NOT NULL, " +
                "`banner` INTEGER NOT NULL, " +
                "`news` INTEGER NOT NULL, " +
                "`promo` INTEGER NOT NULL, " +
                "`imageUrl` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`text` TEXT NOT NULL, " +
                "`date` INTEGER NOT NULL, " +
                "`order` INTEGER NOT NULL, " +
                "`redirectUrl` TEXT NOT NULL)"
    }
}
