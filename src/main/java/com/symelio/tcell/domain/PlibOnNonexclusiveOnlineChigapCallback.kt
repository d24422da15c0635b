/*
 * Runs the queued-message dispatcher DispatchMessagesOnOnline every time the plib online-session
 * callback invokes it.
 */
package com.symelio.tcell.domain

import ru.mivitra.cmp.plib.api.session.OnNonexclusiveOnlineCallback
import ru.mivitra.component.domain.interactor.message.sendqueue.DispatchMessagesOnOnline

internal class PlibOnNonexclusiveOnlineChigapCallback(
    private val dispatchQueuedMessages: DispatchMessagesOnOnline
) : OnNonexclusiveOnlineCallback {

    override fun invoke() {
        dispatchQueuedMessages()
    }
}
