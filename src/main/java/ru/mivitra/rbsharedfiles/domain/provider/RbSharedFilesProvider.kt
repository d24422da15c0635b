package ru.mivitra.rbsharedfiles.domain.provider

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile

/**
 * Provider/Data source of shared files content
 *
 * */
interface RbSharedFilesProvider {
    /**
     * Get [List] of [RbSharedFile]
     *
     * @param scope Scope of profile.
     */
    fun getSharedFiles(
        scope: ProfileScope
    ): Observable<List<RbSharedFile>>
}
