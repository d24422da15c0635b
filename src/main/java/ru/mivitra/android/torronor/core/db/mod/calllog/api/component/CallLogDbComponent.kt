/*
 * Groups the call-log DAO and the repository that adds contact info into one DbComponent, whose
 * companion serves as its DbComponent.Provider.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.api.component

import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogDao
import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogWithContactInfoRepo

interface CallLogDbComponent : DbComponent {

    fun callLogDao(): CallLogDao

    fun callLogWithContactInfoRepo(): CallLogWithContactInfoRepo

    companion object : DbComponent.Provider<CallLogDbComponent>
}
