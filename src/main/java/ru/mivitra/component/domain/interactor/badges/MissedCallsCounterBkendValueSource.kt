package ru.mivitra.component.domain.interactor.badges

import io.reactivex.Single
import ru.mivitra.cmp.plib.api.TorronorBackend

/**
 * The number of missed calls as the backend counts it; clearing it tells the backend so.
 */
class MissedCallsCounterBkendValueSource(
    private val sipService: TorronorBackend.SipService,
    private val pushService: TorronorBackend.PushService,
) : BadgeValueSource {

    override fun fetch(): Single<Int> = sipService.getCallsBadge().map { it.toInt() }

    override fun clear() = pushService.clearMissedCalls()
}
