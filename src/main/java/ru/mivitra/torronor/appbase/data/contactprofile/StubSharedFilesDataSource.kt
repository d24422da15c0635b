/*
 * Serves one fixed list of four shared files, alternating images and videos with ids 0 to 3, for
 * any profile scope.
 */
package ru.mivitra.torronor.appbase.data.contactprofile

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile
import ru.mivitra.rbsharedfiles.domain.provider.RbSharedFilesProvider

class StubSharedFilesDataSource : RbSharedFilesProvider {

    override fun getSharedFiles(scope: ProfileScope): Observable<List<RbSharedFile>> {
        // A new list is built on each call and emitted as a single item before completion; the
        // scope argument is never read.
        return Observable.just(listOf(
                RbSharedFile.Image(0L, "https://images.pexels.com/photos/1806766/pexels-photo-1806766.jpeg"),
                RbSharedFile.Video(1L,
                        "https://images.pexels.com/photos/990349/pexels-photo-990349.jpeg",
                        ""),
                RbSharedFile.Image(2L, "https://images.pexels.com/photos/799463/pexels-photo-799463.jpeg"),
                RbSharedFile.Video(3L,
                        "https://images.pexels.com/photos/87584/pexels-photo-87584.jpeg",
                        "")))
    }
}
