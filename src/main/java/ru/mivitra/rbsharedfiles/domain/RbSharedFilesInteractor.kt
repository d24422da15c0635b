package ru.mivitra.rbsharedfiles.domain

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile
import ru.mivitra.rbsharedfiles.domain.provider.RbSharedFilesProvider

/**
 * Delegates straight to the provider with no transformation, so list content, order and errors
 * come from the provider unchanged.
 */
class RbSharedFilesInteractor(
    private val provider: RbSharedFilesProvider
) {
    /**
     * Get [List] of [RbSharedFile]
     *
     * @param scope Profile scope to load the shared files for
     */
    fun getSharedFiles(
        scope: ProfileScope
    ): Observable<List<RbSharedFile>> = provider.getSharedFiles(scope)
}
