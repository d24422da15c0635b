/*
 * Stores the missed-call badge value from a push through the badge settings source before
 * refreshing the missed-call counter, then blocks the calling thread until the refresh ends; a
 * failed refresh is swallowed by onErrorComplete rather than thrown.
 */
package ru.mivitra.android.components.fcm.pushes.push

import io.reactivex.schedulers.Schedulers
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.badges.BadgeSettingsValueSource

internal class ActualMissedCallCounterUseCase(
    private val missedCallsCounter: BadgeCounterInteractor,
    private val callBadgeSettings: BadgeSettingsValueSource,
) : MissedCallCounterUseCase {

    override fun invoke(missedBadge: Int) {
        callBadgeSettings.cache(missedBadge)
        missedCallsCounter.refresh()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .blockingAwait()
    }
}
