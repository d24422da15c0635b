/*
 * Combines the locally stored session info with the profile fetched from the backend into one
 * Pair, local value first. AvatarInteractor destructures this pair to compare avatar ids.
 */
package ru.mivitra.profile.domain.interactors

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.Account

internal class SessionInteractor(
    private val backend: TorronorBackend.RegistrarService,
    private val userSessionProvider: UserSessionProvider
) {

    fun requestSessionInfo(): Single<Pair<SessionInfo, Account.Profile>> {
        return userSessionProvider.getSessionInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .zipWith(
                backend.accountGetProfile().toMaybe(),
                BiFunction { a: SessionInfo, b: Account.Profile -> Pair(a, b) }
            )
            .toSingle()
    }

}
