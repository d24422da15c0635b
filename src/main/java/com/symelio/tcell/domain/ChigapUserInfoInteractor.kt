/*
 * Builds a stream of the session user's name, msisdn and avatar path from session updates. Each
 * session emission becomes a Data value. switchMap then starts an avatar lookup for its avatarId
 * and drops any lookup still running for an earlier session, so a stale avatar never overwrites a
 * newer one. The avatar field is filled from the file's thumbnail path, or from its original path
 * when the thumbnail path is null.
 */
package com.symelio.tcell.domain

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.torronor.core.repo.contact.UserInfoInteractor

internal class ChigapUserInfoInteractor(
    private val userSessionProvider: UserSessionProvider,
    private val fileManager: FileManager
) : UserInfoInteractor {

    override fun observeUserInfo(): Observable<UserInfoInteractor.Data> {
        return userSessionProvider.getSessionInfoAsObservable()
            .map {
                UserInfoInteractor.Data(
                    name = it.userName,
                    msisdn = it.msisdn,
                    avatarId = it.avatarId
                )
            }
            .switchMap { data ->
                observeUserAvatar(data.avatarId)
                    .map { file -> data.copy(avatar = file.thumbnailPath ?: file.originalPath) }
            }
    }

    /**
     * A non-positive avatarId skips the file manager and emits one empty file, so Data still emits
     * once for that session.
     */
    private fun observeUserAvatar(avatarId: Long): Observable<TorronorFile> = if (avatarId > 0L) {
        // The preview request comes first; startWith adds an empty file ahead of it, so name and
        // msisdn reach subscribers before the avatar download resolves.
        fileManager.getAccountAvatar(avatarId, preview = true)
            .switchMap {
                // Without a usable thumbnail, request the avatar again without thumbnail
                if (it.thumbnailPath?.isNotBlank() == true) {
                    Observable.just(it)
                } else {
                    fileManager.getAccountAvatar(avatarId, preview = false)
                }
            }
            .startWith(BaseTorronorFile())
    } else {
        Observable.just(BaseTorronorFile())
    }
}
