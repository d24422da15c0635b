/*
 * Loads the user's avatar file in two stages. It first uses the avatar id stored in the local
 * session. Then SessionInteractor fetches the backend profile, and the backend's id is used if it
 * differs. The local file is reported through onSuccessAction right away, and the final file goes
 * through the same callback, so a caller can receive two files per request. All work runs on the
 * io scheduler, and the subscription is kept in a CompositeDisposable that unsubscribe clears.
 */
package ru.mivitra.profile.domain.interactors

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorFile

import timber.log.Timber

internal class AvatarInteractor(
    private val sessionInteractor: SessionInteractor,
    private val fileManager: FileManager,
    private val userSessionProvider: UserSessionProvider
) {

    private val disposables = CompositeDisposable()

    fun getAvatar(
        onSuccessAction: (TorronorFile) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("getAvatar()")
        // toSingle turns an empty local session into a NoSuchElementException, which reaches
        // onErrorAction and skips both stages.
        userSessionProvider.getSessionInfo().toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { localInfo ->
                // сразу загрузить локальное количество аватара
                Timber.d("getAvatar() -> fileManager.getAccountAvatar(${localInfo.avatarId})")
                getAccountAvatar(localInfo.avatarId)
            }
            .flatMap { file ->
                Timber.d("onSuccessAction() -> fileManager.onSuccessAction($file)")
                // This first delivery runs on an io thread. If the callback throws, the chain ends
                // in onErrorAction and no backend request is made.
                onSuccessAction(file)
                // актуализировать данные аккаунта, в том чилсе счетчик аватара
                sessionInteractor.requestSessionInfo()
            }
            .flatMap { infos ->
                Timber.d("getAvatar() -> zipWith()")
                val (sessionInfo, account) = infos
                val sessionInfoAvatarId = sessionInfo.avatarId
                val accountAvatarId = account.avatarFileId
                Timber.d("getAvatar() -> zipWith(localAvatarId: $sessionInfoAvatarId, backendAvatarId: $accountAvatarId)")
                // Example: with local id 3 and backend id 5, id 5 is saved locally before file 5
                // is fetched, so the next call starts from id 5.
                if (isChangedAvatarId(sessionInfoAvatarId, accountAvatarId)) {
                    // если счетчик аватара изменился, нужно сохранить новые данные локально и загрузить новое изображение
                    Timber.d("getAvatar() -> isChangedAvatarId(true)")
                    userSessionProvider.updateUserAvatar(accountAvatarId)
                        .ignoreElement()
                        .andThen(getAccountAvatar(accountAvatarId))
                } else {
                    // если нет, значит данные об аватаре актуализированны с последнего запроса
                    Timber.d("getAvatar() -> isChangedAvatarId(false)")
                    getAccountAvatar(sessionInfoAvatarId)
                }
            }
            .subscribeBy(onError = onErrorAction, onSuccess = onSuccessAction)
            .addTo(disposables)
    }

    fun unsubscribe() {
        Timber.d("unsubscribe()")
        // clear disposes the running request but leaves the container usable, so getAvatar can be
        // called again afterwards.
        disposables.clear()
    }

    private fun getAccountAvatar(avatarId: Long): Single<out TorronorFile> {
        // An id of zero or below means there is no avatar. An empty BaseTorronorFile is returned
        // and no request is made.
        return if (avatarId > 0) {
            // Only the last file the manager emits is returned. If it emits none, lastOrError
            // fails with NoSuchElementException.
            fileManager.getAccountAvatar(avatarId).lastOrError()
        } else {
            Single.just(BaseTorronorFile())
        }
    }

    private fun isChangedAvatarId(localAvatarId: Long, backendAvatarId: Long): Boolean {
        return localAvatarId != backendAvatarId
    }

}
