/*
 * Counts missed calls by bumping a cached counter by one and then refreshing the badge counter,
 * waiting on the calling thread until that refresh completes.
 */
package ru.mivitra.android.components.fcm.pushes.push.legacy

import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.fcm.pushes.push.MissedCallCounterUseCase
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.badges.BadgeSettingsValueSource

class LegacyMissedCallCounterUseCase(
    private val missedCallsCounter: BadgeCounterInteractor,
    private val callBadgeSettings: BadgeSettingsValueSource
) : MissedCallCounterUseCase {
    override fun invoke(missedBadge: Int) {
        // Int.MIN_VALUE stands for "nothing cached yet"
        val counter = callBadgeSettings.fetch()
            .takeIf { it != Int.MIN_VALUE }
            ?: 0
        // For example, a cached 3 becomes 4, while an empty cache (MIN_VALUE) is read as 0 and
        // stored as 1.
        callBadgeSettings.cache(counter.plus(1))

        // Refresh errors are swallowed, so this call never throws from the refresh step.
        missedCallsCounter.refresh()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .blockingAwait()
    }
}
