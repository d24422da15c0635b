/*
 * Declares the core database component, exposing its configuration params, the session info DAO
 * and a session teardown step.
 */
package ru.mivitra.android.torronor.core.db.mod.core.component

import androidx.room.RoomDatabase
import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.core.session.dao.SessionInfoDao

interface CoreDbComponent : DbComponent {
    val params: CoreDataParams

    /**
     * By default there is nothing to tear down, so it completes at once; implementations may
     * override it.
     */
    fun destroySession(): Completable {
        return Completable.complete()
    }

    fun sessionInfoDao(): SessionInfoDao

    companion object : DbComponent.Provider<CoreDbComponent>
}
