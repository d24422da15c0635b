/*
 * Gives access to the smart search DAOs, one for queries and one for FTS4 trigger help; its
 * companion serves as the DbComponent.Provider that supplies instances.
 */
package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.component

import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.Fts4TriggersHelperDao
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.SmartSearchDao

interface SmartSearchDbComponent: DbComponent {

    fun smartSearchDao(): SmartSearchDao

    fun fts4TriggersHelperDao(): Fts4TriggersHelperDao

    companion object: DbComponent.Provider<SmartSearchDbComponent>
}
