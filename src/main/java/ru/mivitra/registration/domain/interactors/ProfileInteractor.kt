/*
 * Declares two operations that produce an Account.Profile: one from a username, one from an
 * existing profile plus a number.
 */
package ru.mivitra.registration.domain.interactors

import io.reactivex.Single
import ru.mivitra.cmp.plib.api.session.Account

interface ProfileInteractor {

    fun buildProfile(username: String): Single<Account.Profile>

    fun rebuildProfileIfNeed(profile: Account.Profile, number: String): Single<Account.Profile>

}
