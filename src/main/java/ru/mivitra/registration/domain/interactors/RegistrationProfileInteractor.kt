/*
 * Produces an Account.Profile through the registrar service, either by storing a username and then
 * fetching the profile, or by fetching it directly when the existing profile passes validation.
 */
package ru.mivitra.registration.domain.interactors

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.Account
import ru.mivitra.registration.domain.utils.getUserTitle
import ru.mivitra.registration.domain.utils.isNotValidProfile
import timber.log.Timber

internal class RegistrationProfileInteractor(
    private val registrarService: TorronorBackend.RegistrarService
) : ProfileInteractor {

    override fun buildProfile(username: String): Single<Account.Profile> {
        Timber.tag("TAG_REGISTRATION").d("interactor (Profile) -> build profile (username = $username)")
        // toSingleDefault turns the username write into a Single so that flatMap runs the profile
        // fetch after it; if the write fails, the fetch is skipped.
        return registrarService.accountSetUsername(username).toSingleDefault(true)
            .flatMap { registrarService.accountGetProfile() }
            .subscribeOn(Schedulers.io())
    }

    override fun rebuildProfileIfNeed(profile: Account.Profile, number: String): Single<Account.Profile> {
        Timber.tag("TAG_REGISTRATION").d("interactor (Profile) -> rebuild profile if need (profile = $profile, number = $number)")
        val username = profile.getUserTitle(number)
        // An invalid profile is rebuilt under the title derived from it and the number.
        return if (profile.isNotValidProfile())
            buildProfile(username).subscribeOn(Schedulers.io())
        else
            registrarService.accountGetProfile().subscribeOn(Schedulers.io())
    }

}
